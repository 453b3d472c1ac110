package com.mivaza.data.repository2

import com.mivaza.repository.UserRepository
import com.mivaza.network.PreferencesService
import com.mivaza.data.repository3.RefreshRepository
import io.reactivex.Completable

class GoodformSettingsRepository(
    private val goodformApi: PreferencesService,
    private val settingsDataStore: UserRepository
) : RefreshRepository {

    /**
     * The preferences are read when this property is read, not when the Completable is subscribed.
     */
    override val refresh: Completable get() =
            goodformApi.sendData(body=settingsDataStore.getPreferences())
}
