package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.repository3.MessagingRepository
import io.reactivex.Completable

/**
 * Subscribes to the topic, first unsubscribing from the current favourite's topic.
 *
 */
class SubscribeToTopicUseCase(
    private val getFavouriteUseCase: GetFavouriteUseCase,
    private val repository: MessagingRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * Only the first favourite is used. If none is emitted, the unsubscribe step is skipped. An
     * unsubscribe failure prevents subscribing to the new topic.
     */
    fun subscribeToTopic(topic: String): Completable =
        getFavouriteUseCase.getFavourite()
            .firstElement() // unsubscribe from the previous favourite
            .flatMapCompletable { repository.unsubscribeFromTopic(it.topic) }
            .andThen(repository.subscribeToTopic(topic))
            .compose(transformer)

}
