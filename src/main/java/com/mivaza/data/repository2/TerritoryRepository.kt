package com.mivaza.data.repository2

import com.mivaza.repository.SettingsStore
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.repository3.ConfigRepository
import e.a.w

/**
 * Both stores have the same type, so which one acts as local depends only on constructor argument
 * order.
 */
class TerritoryRepository(private val localTerritoryDataStore: SettingsStore, private val remoteTerritoryDataStore: SettingsStore) : ConfigRepository
{
    // Falls back to the remote store and caches its result locally.
    override fun getTerritories(): w<TerritorySupport>
    {
        return localTerritoryDataStore.get()
            .w(remoteTerritoryDataStore.get().x()
                .o({ territories -> localTerritoryDataStore.save(territories) }))
    }
}
