package com.mivaza.data.repository2

import com.mivaza.repository.UserRepository
import com.mivaza.data.repository3.SettingsRepository
import io.reactivex.Completable
import io.reactivex.Observable

class SettingsRepositoryImpl(private val settingsDataStore: UserRepository) :
    SettingsRepository {


    /**
     * This passes straight through to UserRepository.observeOnboardingDone().
     */
    override fun isDoneWithOnBoarding(): Observable<Boolean> {
        return settingsDataStore.observeOnboardingDone()
    }

    /**
     * Marks onboarding as done; nothing in the user store is cleared.
     */
    override fun setIsDone(): Completable {
        return settingsDataStore.setOnboardingDone()
    }

}
