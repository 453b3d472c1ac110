/*
 * Three nullable video renditions as InstagramMedia, bound by Gson from low_bandwidth,
 * low_resolution and standard_resolution keys.
 */
package com.mivaza.instagram.model

import com.google.gson.annotations.SerializedName

data class InstagramVideos(
    @SerializedName("low_bandwidth")
    val lowBandwidth: InstagramMedia?,
    @SerializedName("low_resolution")
    val lowResolution: InstagramMedia?,
    @SerializedName("standard_resolution")
    val standardResolution: InstagramMedia?
) {
}
