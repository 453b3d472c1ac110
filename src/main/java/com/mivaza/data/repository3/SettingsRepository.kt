/*
 * Contract for reading the onboarding-done flag and marking onboarding as done.
 */
package com.mivaza.data.repository3

import io.reactivex.Completable
import io.reactivex.Observable

interface SettingsRepository {
    fun isDoneWithOnBoarding(): Observable<Boolean>

    fun setIsDone(): Completable
}
