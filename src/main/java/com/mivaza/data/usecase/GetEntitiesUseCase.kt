/*
 * Exposes the stored opt-in entities as a Flowable, passing the repository stream through the
 * injected transformer before callers see it.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.OptInEntity
import com.mivaza.data.repository3.OptInsRepository
import io.reactivex.Flowable

/**
 * Loads opt-in entities from [OptInsRepository].
 *
 */
class GetEntitiesUseCase(
    private val repository: OptInsRepository,
    transformer: RxTransformer<Collection<OptInEntity>>
) : TransformerWrapper<Collection<OptInEntity>>(transformer) {

    /**
     * A new chain is built from repository.get() on each call, and the transformer is composed
     * last.
     */
    fun getEntities(): Flowable<Collection<OptInEntity>> =
        repository
            .get()
            .compose(transformer)
}
