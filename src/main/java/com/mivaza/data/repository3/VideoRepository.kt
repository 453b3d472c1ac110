/*
 * Streams a playlist's videos, capped by limit with a default of 100, and finds the playlist id
 * for a fixture.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.VideoEntity
import io.reactivex.Flowable

interface VideoRepository {
    fun getMoreVideosFromPlaylist(playlistId: String, limit: Int = 100): Flowable<Collection<VideoEntity>>

    fun getVideosFromPlaylist(playlistId: String, limit: Int = 100): Flowable<Collection<VideoEntity>>

    fun getPlaylistId(fixtureId: String): Flowable<String>
}
