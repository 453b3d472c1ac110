/*
 * Serves the statistics of one fixture as a map from Int to Stat lists. It builds a cache key from
 * the fixture id and asks StoreCache for a cached or newly fetched List<FixturesResult>. It then
 * passes that list to MatchStatsMapper.mapMatchStats.
 */
package com.mivaza.data.repository2

import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.MatchStatsMapper
import com.mivaza.network.NetworkModule
import com.mivaza.model.FixturesResult
import com.mivaza.repository.support.LocalizedIds
import com.mivaza.repository.support.StoreCache
import com.mivaza.data.model.Stat
import com.mivaza.data.repository3.MatchDataRepository
import io.reactivex.Flowable

class FixtureRepositoryImpl(
    private val storeManager: StoreCache,
    private val matchDataEntityMapper: MatchStatsMapper

) : MatchDataRepository {



    override fun getMatchData(fixtureId: String): Flowable<Map<Int, List<Stat>>> {
        val key = storeManager.join("Fixture", fixtureId)

        // Each fixture id gets its own BarCode, so fixtures are cached apart. The feed request is
        // built again on every call. There is no scheduler or error fallback, so failures reach
        // the subscriber.
        return storeManager.fetchCached<List<FixturesResult>>(
            key = com.nytimes.android.external.store3.base.impl.BarCode("KEY_SIX_NATIONS", key),
            source = NetworkModule.feedService.getFixtureFeed(LocalizedIds.getHomeId(), fixtureId),
            sourceType = FixtureResultListType().type,
            freshness = 10)
            .map(matchDataEntityMapper::mapMatchStats)

    }

    /**
     * Subclassing TypeToken keeps the full List<FixturesResult> type at runtime, which fetchCached
     * receives as sourceType.
     */
    class FixtureResultListType : TypeToken<List<FixturesResult>>()
}
