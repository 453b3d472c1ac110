/*
 * Saves a favourite fan item only after the messaging subscription for its topic completes,
 * chaining the topic use case and the teams repository into one Completable.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.FanItem
import com.mivaza.data.repository3.TeamsRepository
import io.reactivex.Completable

/**
 * Saves [FanItem] using [TeamsRepository] after subscribing to the topic.
 *
 */
class SaveFavouriteUseCase(
    private val subscribeToTopicUseCase: SubscribeToTopicUseCase,
    private val repository: TeamsRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * andThen makes the save wait for the subscribe step. If subscribing errors, the save
     * Completable built here is never subscribed, so the error ends the chain.
     */
    fun saveFavourite(favouriteEntity: FanItem): Completable =
        subscribeToTopicUseCase
            .subscribeToTopic(favouriteEntity.topic)
            .andThen(repository.saveFavourite(favouriteEntity))
            .compose(transformer)
}
