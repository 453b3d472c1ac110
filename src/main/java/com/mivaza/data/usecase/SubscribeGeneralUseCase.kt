package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.data.repository3.AuthRepository
import io.reactivex.Completable

/**
 * Delegates to [AuthRepository.subscribeToGeneralTopic] and applies the transformer.
 */
class SubscribeGeneralUseCase(
    private val repository: AuthRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * This adds nothing beyond the shared transformer, so any scheduling or error handling comes
     * from the injected RxTransformer.
     */
    fun subscribeGeneral(): Completable =
        repository
            .subscribeToGeneralTopic()
            .compose(transformer)
}
