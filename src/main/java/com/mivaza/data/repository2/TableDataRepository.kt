/*
 * Loads standings for one event through StoreCache and converts them with StandingsMapper into
 * TableEntity items. getTable keys the cache per event, passes that event's feed request, and maps
 * each emitted list through mapStandings.
 */
package com.mivaza.data.repository2

import com.nytimes.android.external.store3.base.impl.BarCode
import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.StandingsMapper
import com.mivaza.network.NetworkModule
import com.mivaza.model.SoticTableResult
import com.mivaza.repository.support.StoreCache
import com.mivaza.f.b.table.TableEntity
import com.mivaza.data.repository3.TableRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function

class TableDataRepository(private val storeManager: StoreCache, private val tableEntityMapper: StandingsMapper) : TableRepository
{
    override fun getTable(eventId: String): Flowable<Collection<TableEntity>>
    {
        // The key includes eventId, so each event gets its own entry; asking for the same eventId
        // again reuses that entry.
        val key = storeManager.join("Table", eventId)
        return storeManager.fetchCached<List<SoticTableResult>>(
            BarCode("KEY_SIX_NATIONS", key),
            NetworkModule.feedService.getFeed(eventId),
            TableListTypeToken().type,
            60L
        )
            .map(object : Function<List<SoticTableResult>, Collection<TableEntity>> {
                // Flowable.map runs this on every emission, so each refreshed list is mapped again
                // from scratch.
                override fun apply(t: List<SoticTableResult>): Collection<TableEntity> {
                    return tableEntityMapper.mapStandings(t)
                }
            })
    }

    // Keeps the element type of the list, which erasure would drop from a plain class reference.
    class TableListTypeToken : TypeToken<List<SoticTableResult>>()
}
