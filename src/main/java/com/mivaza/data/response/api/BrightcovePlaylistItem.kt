/*
 * Gson model of one playlist video; each field may be null when its key is absent.
 */
package com.mivaza.data.response.api

import com.google.gson.annotations.SerializedName

/**
 * BrightcoveMapper throws when id is null.
 */
data class BrightcovePlaylistItem(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("thumbnail_sources")
        val thumbnail: List<BrightcoveThumbnail>?,
        @SerializedName("published_at")
        val videoPublishedAt: String?,
        @SerializedName("duration")
        val duration: Long?,
        @SerializedName("name")
        val title: String?
)
