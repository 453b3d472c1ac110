package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.PersonalDetailsEntity
import com.mivaza.data.repository3.SaveRepository
import io.reactivex.Completable

/**
 * Saves [PersonalDetailsEntity] using [SaveRepository].
 *
 */
class SavePersonalDetailsUseCase(
    private val repository: SaveRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * No validation happens here. The entity goes straight to the repository, and its completion
     * or error reaches callers through the transformer.
     */
    fun savePersonalDetails(personalDetailsEntity: PersonalDetailsEntity): Completable =
        repository.save(personalDetailsEntity)
            .compose(transformer)
}
