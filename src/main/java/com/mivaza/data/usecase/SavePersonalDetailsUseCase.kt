/*
 * Stores personal details through the settings details repository and returns a Completable that
 * ends when the save ends, with the injected transformer applied.
 */
package com.mivaza.data.usecase

import com.mivaza.common.RxTransformer
import com.mivaza.common.TransformerWrapper
import com.mivaza.model.capture.PersonalDetailsEntity
import com.mivaza.data.repository3.SettingsDetailsRepository
import io.reactivex.Completable

/**
 * Saves [PersonalDetailsEntity] using [SettingsDetailsRepository].
 *
 */
class SavePersonalDetailsUseCase(
    private val repository: SettingsDetailsRepository,
    transformer: RxTransformer<Any>
) : TransformerWrapper<Any>(transformer) {

    /**
     * No validation happens here. The entity goes straight to repository.save, so completion and
     * errors come from the repository.
     */
    fun savePersonalDetails(personalDetailsEntity: PersonalDetailsEntity): Completable =
        repository.save(personalDetailsEntity)
            .compose(transformer)
}
