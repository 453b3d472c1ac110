/*
 * Saves personal details by passing the entity to UserRepository.saveProfile and returning its
 * Completable unchanged, with no mapping or checks.
 */
package com.mivaza.data.repository2

import com.mivaza.repository.UserRepository
import com.mivaza.model.capture.PersonalDetailsEntity
import com.mivaza.data.repository3.SettingsDetailsRepository
import io.reactivex.Completable

class SettingsDetailsRepositoryImpl(private val settingsDataStore: UserRepository) :
    SettingsDetailsRepository {


    override fun save(detailsEntity: PersonalDetailsEntity): Completable {
        return settingsDataStore.saveProfile(detailsEntity)
    }

}
