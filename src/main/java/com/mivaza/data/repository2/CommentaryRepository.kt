/*
 * Fetches a fixture's feed through the store cache and turns each emitted result into commentary
 * entities with the event mapper, so the returned Flowable emits a new mapped collection for every
 * emission of fetchCached.
 */
package com.mivaza.data.repository2

import com.nytimes.android.external.store3.base.impl.BarCode
import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.EventMapper
import com.mivaza.network.NetworkModule
import com.mivaza.model.FixturesResult
import com.mivaza.repository.support.LocalizedIds
import com.mivaza.repository.support.StoreCache
import com.mivaza.data.model.CommentaryEntity
import com.mivaza.data.repository3.CommentaryRepository as CommentarySource
import io.reactivex.Flowable

class CommentaryRepository(
    private val storeManager: StoreCache,
    private val commentaryEntityMapper: EventMapper
) : CommentarySource {

    override fun getCommentary(fixtureId: String): Flowable<Collection<CommentaryEntity>> {
        // LineupRepository builds the same "Fixture" key, so both repositories read one cached
        // entry.
        val commentariesKey = storeManager.join("Fixture", fixtureId)
        // The getFixtureFeed request is built as an argument on every call, before fetchCached
        // decides whether to use it.
        return storeManager
            .fetchCached<List<FixturesResult>>(
                BarCode("KEY_SIX_NATIONS", commentariesKey),
                NetworkModule.feedService.getFixtureFeed(LocalizedIds.getHomeId(), fixtureId),
                CommentaryListType().type,
                10
            )
            .map { fixtureResult -> commentaryEntityMapper.extractEvents(fixtureResult) }
    }

    /**
     * Carries the full generic type List<FixturesResult>, which a plain class literal would lose
     * to erasure; fetchCached receives it through .type.
     */
    class CommentaryListType : TypeToken<List<FixturesResult>>()
}
