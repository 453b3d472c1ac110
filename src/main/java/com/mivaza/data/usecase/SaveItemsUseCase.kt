/*
 * Persists a list of opt-in entities through the repository as a Completable, with the injected
 * transformer applied.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.OptInEntity
import com.mivaza.data.repository3.OptInsRepository
import io.reactivex.Completable

/**
 * Saves [OptInEntity] list using [OptInsRepository].
 *
 */
class SaveItemsUseCase(
    private val repository: OptInsRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * The list reaches repository.save unchanged, so how an empty list is handled is up to the
     * repository.
     */
    fun saveItems(list: List<OptInEntity>): Completable =
        repository
            .save(list)
            .compose(transformer)
}
