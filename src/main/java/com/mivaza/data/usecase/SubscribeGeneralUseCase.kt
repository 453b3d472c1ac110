/*
 * Wraps the general-topic subscription in a Completable that completes once the messaging
 * repository call completes.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.repository3.MessagingRepository
import io.reactivex.Completable

/**
 * Delegates to [MessagingRepository.subscribeToGeneralTopic] and applies the transformer.
 */
class SubscribeGeneralUseCase(
    private val repository: MessagingRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * Unlike SubscribeToTopicUseCase, no earlier topic is unsubscribed first, and only the general
     * topic call is made.
     */
    fun subscribeGeneral(): Completable =
        repository
            .subscribeToGeneralTopic()
            .compose(transformer)
}
