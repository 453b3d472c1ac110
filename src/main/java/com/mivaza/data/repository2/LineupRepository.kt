/*
 * Fetches a fixture's feed through the store cache and maps every emitted result into lineup
 * entities with LineupMapper.buildLineups.
 */
package com.mivaza.data.repository2

import com.nytimes.android.external.store3.base.impl.BarCode
import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.LineupMapper
import com.mivaza.network.NetworkModule
import com.mivaza.model.FixturesResult
import com.mivaza.repository.support.LocalizedIds
import com.mivaza.repository.support.StoreCache
import com.mivaza.data.model.LineupEntity
import com.mivaza.data.repository3.LineupRepository as LineupSource
import io.reactivex.Flowable

class LineupRepository(
    private val storeManager: StoreCache,
    private val lineupEntityMapper: LineupMapper
) : LineupSource {

    /**
     * Uses the same cache key and request as CommentaryRepository.getCommentary, so one cached
     * fixture entry feeds both lineups and commentary.
     */
    override fun getLineup(fixtureId: String): Flowable<Collection<LineupEntity>> {
        // The key is built from "Fixture" and the fixture id, so a different fixture id gets a
        // separate cache entry.
        val lineupsKey = storeManager.join("Fixture", fixtureId)
        return storeManager
            .fetchCached<List<FixturesResult>>(
                BarCode("KEY_SIX_NATIONS", lineupsKey),
                NetworkModule.feedService.getFixtureFeed(LocalizedIds.getHomeId(), fixtureId),
                LineupListType().type,
                10
            )
            .map { fixtureResult -> lineupEntityMapper.buildLineups(fixtureResult) }
    }

    /**
     * Keeps the generic type List<FixturesResult> for fetchCached, which a plain class literal
     * would lose to erasure.
     */
    class LineupListType : TypeToken<List<FixturesResult>>()
}
