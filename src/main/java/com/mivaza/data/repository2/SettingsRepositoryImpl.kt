package com.mivaza.data.repository2

import com.mivaza.repository.UserRepository
import com.mivaza.data.repository3.IsDoneRepository
import io.reactivex.Completable
import io.reactivex.Observable

class SettingsRepositoryImpl(private val settingsDataStore: UserRepository) :
    IsDoneRepository {


    /**
     * This passes straight through to UserRepository.observeEnabled().
     */
    override fun isDoneWithOnBoarding(): Observable<Boolean> {
        return settingsDataStore.observeEnabled()
    }

    /**
     * A reset clears the whole user store.
     */
    override fun setIsDone(): Completable {
        return settingsDataStore.clear()
    }

}
