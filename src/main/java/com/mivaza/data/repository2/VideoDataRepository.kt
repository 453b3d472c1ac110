/*
 * Fetches playlist videos and fixture playlist ids through StoreCache, with every key built by
 * join under the same BarCode type. Both playlist methods send the same fetchPlaylist request and
 * map it with mapVideos, and they differ only in cache key and token. getPlaylistId loads the
 * fixture start-times list and picks the entry for one fixture.
 */
package com.mivaza.data.repository2

import com.nytimes.android.external.store3.base.impl.BarCode
import com.google.gson.reflect.TypeToken
import com.mivaza.mapping.BrightcoveMapper
import com.mivaza.network.NetworkModule
import com.mivaza.data.response.api.BrightcovePlaylistResult
import com.mivaza.instagram.PulseFixturesResult
import com.mivaza.repository.support.StoreCache
import com.mivaza.data.model.VideoEntity
import com.mivaza.data.repository3.VideoRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function

class VideoDataRepository(
    private val storeManager: StoreCache,
    private val videoEntityMapper: BrightcoveMapper
) : VideoRepository {

    class PlaylistVideosTypeToken : TypeToken<BrightcovePlaylistResult>()
    /**
     * Gives the same generic type as PlaylistVideosTypeToken, so both describe identical data to
     * fetchCached.
     */
    class PlaylistVideosByDateTypeToken : TypeToken<BrightcovePlaylistResult>()
    class FixtureStartTimesTypeToken : TypeToken<List<PulseFixturesResult>>()

    override fun getVideosFromPlaylist(
        playlistId: String,
        limit: Int
    ): Flowable<Collection<VideoEntity>> {
        /**
         * The limit, the part string and 600L appear only in the key, so this entry stays apart
         * from the by-date one for the same playlist.
         */
        val key = storeManager.join(playlistId, "snippet,id,contentDetails", limit, 600L)
        /**
         * Because limit is also in the key, limit 20 and limit 50 for one playlist are fetched and
         * cached separately.
         */
        return storeManager.fetchCached<BrightcovePlaylistResult>(
            BarCode("KEY_SIX_NATIONS", key),
            NetworkModule.playlistService.fetchPlaylist(playlistId, limit),
            PlaylistVideosTypeToken().type,
            600L
        )
            .map { videoEntityMapper.mapVideos(it) }
    }

    override fun getMoreVideosFromPlaylist(
        playlistId: String,
        limit: Int
    ): Flowable<Collection<VideoEntity>> {
        // The request matches getVideosFromPlaylist exactly. With limit 20, only the key changes:
        // (playlistId, "snippet,id", "date", 20) instead of (playlistId,
        // "snippet,id,contentDetails", 20, 600L). The two calls therefore keep separate copies.
        val key = storeManager.join(playlistId, "snippet,id", "date", limit)
        return storeManager.fetchCached<BrightcovePlaylistResult>(
            BarCode("KEY_SIX_NATIONS", key),
            NetworkModule.playlistService.fetchPlaylist(playlistId, limit),
            PlaylistVideosByDateTypeToken().type,
            600L
        )
            .map { videoEntityMapper.mapVideos(it) }
    }

    override fun getPlaylistId(fixtureId: String): Flowable<String> {
        // getFixtureStartTimes takes no fixture argument, so the same list is fetched and cached
        // once per fixtureId.
        val key = storeManager.join("UCL5bAcVfbxSAs-UM5f5ncWg", fixtureId)
        return storeManager.fetchCached<List<PulseFixturesResult>>(
            BarCode("KEY_SIX_NATIONS", key),
            NetworkModule.fixturesService.getFixtureStartTimes(),
            FixtureStartTimesTypeToken().type,
            10L
        )
            .map(FixturePlaylistMapper(fixtureId))
    }

    private class FixturePlaylistMapper(val fixtureId: String) : Function<List<PulseFixturesResult>, String>{
        override fun apply(t: List<PulseFixturesResult>): String
        {
            // find returns the first entry with a matching id, so with duplicate ids the earlier
            // one wins. An empty list gives null.
            val fixture = t.find { result -> result.id == fixtureId }
            // Default playlist when the fixture is missing or has no playlist
            return fixture?.brightcovePlaylist ?: "1651895167786892717"
        }
    }
}
