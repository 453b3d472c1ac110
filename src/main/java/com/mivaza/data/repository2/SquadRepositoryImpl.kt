/*
 * Provides squads as a map from Int to player profiles. The squads getter fetches Map<Int,
 * List<Player>> through StoreCache on the io scheduler and converts it with
 * PlayerMapper.toPlayersByTeam.
 */
package com.mivaza.data.repository2

import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.PlayerMapper
import com.mivaza.network.NetworkModule
import com.mivaza.squad.player.Player
import com.mivaza.repository.support.StoreCache
import com.mivaza.app.player.PlayerProfileEntity
import com.mivaza.data.repository3.SquadRepository
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class SquadRepositoryImpl(
    private val storeManager: StoreCache,
    private val playerProfileEntityMapper: PlayerMapper
) : SquadRepository {

    private class SquadMapType : TypeToken<Map<Int, List<Player>>>()

    override val squads: Flowable<Map<Int, List<PlayerProfileEntity>>> get() {
        /**
         * The same fixed "485" goes into both the key and the feed request, so all squads share
         * one cache entry. Each read of the property builds a new stream.
         */
        val key = storeManager.join("Squads", "485")
        return storeManager.fetchCached<Map<Int, List<Player>>>(
           key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
           source = NetworkModule.feedService.getFeedDetails("485"),
           sourceType = SquadMapType().type,
           freshness = 10)
           .subscribeOn(Schedulers.io())
           .map(playerProfileEntityMapper::toPlayersByTeam)
    }







}
