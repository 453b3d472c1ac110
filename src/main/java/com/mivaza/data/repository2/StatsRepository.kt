/*
 * Loads tournament statistics through StoreCache, turns the cached StatsResult into StatsEntity
 * items with CompetitionStatsMapper, and keeps only one category. getStats builds the cache key,
 * fetches through fetchCached, maps the result, then applies CategoryFilter. StatsTypeToken
 * supplies the full StatsResult type for the cached data.
 */
package com.mivaza.data.repository2

import com.nytimes.android.external.store3.base.impl.BarCode
import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.CompetitionStatsMapper
import com.mivaza.network.NetworkModule
import com.mivaza.data.response.sotic.StatsResult
import com.mivaza.repository.support.StoreCache
import com.mivaza.app.stats.StatsCategory
import com.mivaza.app.stats.StatsEntity
import com.mivaza.data.repository3.StatsRepository as StatsSource
import io.reactivex.Flowable
import io.reactivex.functions.Function

class StatsRepository(private val storeManager: StoreCache, private val statsEntityMapper: CompetitionStatsMapper) : StatsSource
{
    // Keeps the matching entities in input order. An empty input, or one with no matching entries,
    // yields an empty list rather than an error.
    private class CategoryFilter(val category: StatsCategory) : Function<Collection<StatsEntity>, Collection<StatsEntity>>
     {
        override fun apply(t: Collection<StatsEntity>): Collection<StatsEntity> {
            val filteredStats = ArrayList<StatsEntity>()
            for (stat in t)
            {
                if (stat.category == category) {
                    filteredStats.add(stat)
                }
            }

            return filteredStats
        }
    }

    override fun getStats(category: StatsCategory): Flowable<Collection<StatsEntity>>
    {
        // The category is not part of the key, so every category shares one cached entry and the
        // filtering is done after each emission.
        val key = storeManager.join("Stats")
        return storeManager.fetchCached<StatsResult>(
            BarCode("KEY_SIX_NATIONS", key),
            NetworkModule.feedService.getTournamentStats(),
            StatsTypeToken().type,
            60L
        )
            .map {
                // Every category is built with the same fixed competition id.
                val compId = "70"
                statsEntityMapper.buildStats(it, compId)

            }
            .map(CategoryFilter(category))
    }

    // A subclass keeps the generic type available at runtime, so .type can describe StatsResult to
    // fetchCached.
    class StatsTypeToken : TypeToken<StatsResult>()
}
