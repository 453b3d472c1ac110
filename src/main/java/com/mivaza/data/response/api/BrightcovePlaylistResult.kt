/*
 * Gson root of a playlist response; the list and its entries may be null.
 */
package com.mivaza.data.response.api

import com.google.gson.annotations.SerializedName

data class BrightcovePlaylistResult(
        @SerializedName("videos")
        val videos: List<BrightcovePlaylistItem?>? = null
)
