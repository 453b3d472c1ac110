package com.mivaza.data.repository3

import com.mivaza.data.model.VideoEntity
import e.a.g_2

interface VideoRepository {
    /**
     * Overrides cannot redeclare the limit of 100; Kotlin always applies this default.
     */
    fun getMoreVideosFromPlaylist(playlistId: String, limit: Int = 100): g_2<Collection<VideoEntity>>

    fun getVideosFromPlaylist(playlistId: String, limit: Int = 100): g_2<Collection<VideoEntity>>

    fun getPlaylistTitle(playlistId: String): g_2<String>
}
