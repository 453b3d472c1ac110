/*
 * Contract for the user's onboarding data. It reads saved preferences and watches the onboarding
 * flag and favourite team as RxJava streams. Profile, opt-ins, favourite team and onboarding
 * completion are saved as Completables.
 */
package com.mivaza.repository

import com.mivaza.model.capture.DataCaptureEntity
import com.mivaza.model.capture.FanItem
import com.mivaza.model.capture.OptInEntity
import com.mivaza.model.capture.PersonalDetailsEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface UserRepository {
    fun getPreferences(): DataCaptureEntity

    fun observeOnboardingDone(): Observable<Boolean>

    fun observeFavouriteTeam(): Observable<String>

    fun saveProfile(personalDetails: PersonalDetailsEntity): Completable

    fun saveOptIns(optIns: List<OptInEntity>): Completable

    fun saveFavouriteTeam(fan: FanItem): Completable

    fun setOnboardingDone(): Completable
}
