package com.mivaza.repository

import com.mivaza.model.capture.DataCaptureEntity
import com.mivaza.model.capture.FanItem
import com.mivaza.model.capture.OptInEntity
import com.mivaza.model.capture.PersonalDetailsEntity
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Writes return Completable to signal success or failure, and the observe methods stream changes.
 * getPreferences returns a value directly.
 */
interface UserRepository {
    fun getPreferences(): DataCaptureEntity

    fun observeEnabled(): Observable<Boolean>

    fun observeUserId(): Observable<String>

    fun saveProfile(personalDetails: PersonalDetailsEntity): Completable

    fun saveFavourites(optIns: List<OptInEntity>): Completable

    fun saveSettings(fan: FanItem): Completable

    fun clear(): Completable
}
