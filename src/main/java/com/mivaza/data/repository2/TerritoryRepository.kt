/*
 * Combines two TerritoryDataStore instances into one source of territory support data, reading the
 * local store before the remote one.
 */
package com.mivaza.data.repository2

import com.mivaza.repository.TerritoryDataStore
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.repository3.TerritoryRepository as TerritorySource
import io.reactivex.Single

class TerritoryRepository(private val localTerritoryDataStore: TerritoryDataStore, private val remoteTerritoryDataStore: TerritoryDataStore) : TerritorySource
{
    // Falls back to the remote store and caches its result locally.
    override fun getTerritory(): Single<TerritorySupport>
    {
        // remoteTerritoryDataStore.get() is called as soon as the chain is built, but it is only
        // subscribed when the local result completes empty. toSingle turns an empty remote result
        // into an error.
        return localTerritoryDataStore.get()
            .switchIfEmpty(remoteTerritoryDataStore.get().toSingle()
                .doOnSuccess({ territories -> localTerritoryDataStore.save(territories) }))
    }
}
