/*
 * Fetches the territory from PlaylistService and maps it to TerritorySupport with TerritoryMapper.
 * If the request or the mapping fails, it emits RestOfTheWorld built by TerritoryEntityMapper.
 * Each get starts from a new api.territory() call, because save keeps nothing.
 */
package com.mivaza.data.repository

import com.mivaza.repository.TerritoryDataStore
import com.mivaza.mapping.TerritoryEntityMapper
import com.mivaza.mapping.TerritoryMapper
import com.mivaza.network.PlaylistService
import com.mivaza.data.model.TerritorySupport
import io.reactivex.Maybe

internal class TerritoryRepositoryImpl(
    private val api: PlaylistService,
    private val mapper: TerritoryMapper,
    private val mapperRes: TerritoryEntityMapper
) : TerritoryDataStore {

    /**
     * The value is discarded, so a later get never reflects what was saved.
     */
    override fun save(entity: TerritorySupport) = Unit

    // Falls back to the rest-of-the-world territory when the request fails.
    override fun get(): Maybe<TerritorySupport> =
        api.territory().map { mapper.mapTerritory(it) }.toMaybe()
            .onErrorReturn { TerritorySupport.RestOfTheWorld(mapperRes.mapFrom()) }
}
