/*
 * One thumbnail source; the mapper reads src from the first only.
 */
package com.mivaza.data.response.api

import com.google.gson.annotations.SerializedName

data class BrightcoveThumbnail(
        @SerializedName("src")
        val src: String?
)
