/*
 * Contract for saving personal details, with completion reported through a Completable.
 */
package com.mivaza.data.repository3

import com.mivaza.model.capture.PersonalDetailsEntity
import io.reactivex.Completable

interface SettingsDetailsRepository {
    fun save(details: PersonalDetailsEntity): Completable
}
