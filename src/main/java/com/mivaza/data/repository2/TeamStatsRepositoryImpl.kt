/*
 * Fetches tournament stats for a stat id through StoreCache and maps the same StatsResult two
 * ways. getTeamStats uses TeamStatMapper.mapStats, and getPlayerStats uses
 * PlayerStatMapper.toPlayerStats. Both pass the fixed "70" and the stat id to their mapper.
 */
package com.mivaza.data.repository2

import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.PlayerStatMapper
import com.mivaza.mapping.TeamStatMapper
import com.mivaza.network.NetworkModule
import com.mivaza.data.response.sotic.StatsResult
import com.mivaza.repository.support.StoreCache
import com.mivaza.app.stats.PlayerStatsEntity
import com.mivaza.app.stats.TeamStatsEntity
import com.mivaza.data.repository3.TeamStatsRepository
import io.reactivex.Flowable

class TeamStatsRepositoryImpl(
    private val storeManager: StoreCache,
    private val teamStatsEntityMapper: TeamStatMapper,
    private val playerStatsEntityMapper: PlayerStatMapper
) : TeamStatsRepository {


    private class TeamStatsType : TypeToken<StatsResult>()

    override fun getTeamStats(statId: String): Flowable<Collection<TeamStatsEntity>> {
        /**
         * This key is the same join("Stats", statId) used by getPlayerStats, with the same source
         * and type. So team and player stats for one id share a cache entry. Neither method sets
         * subscribeOn or onErrorReturn, so errors reach the subscriber.
         */
        val key = storeManager.join("Stats", statId)

        return storeManager.fetchCached<StatsResult>(
           key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
           source = NetworkModule.feedService.getTournamentStats(statId = statId),
           sourceType = TeamStatsType().type,
           freshness = 60)
           .map { teamStatsEntityMapper.mapStats(it,"70",statId) }

    }

    /**
     * PlayerStatsType carries the same StatsResult type as TeamStatsType, so fetchCached gets an
     * identical sourceType from both methods.
     */
    private class PlayerStatsType : TypeToken<StatsResult>()

    /**
     * Differs from getTeamStats only in its mapper, so changing the key or the source here splits
     * the shared cache entry.
     */
    override fun getPlayerStats(statId: String): Flowable<Collection<PlayerStatsEntity>> {
        val key = storeManager.join("Stats", statId)

        return storeManager.fetchCached<StatsResult>(
            key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
            source = NetworkModule.feedService.getTournamentStats(statId = statId),
            sourceType = PlayerStatsType().type,
            freshness = 60)
            .map { playerStatsEntityMapper.toPlayerStats(it,"70",statId)}
    }


}
