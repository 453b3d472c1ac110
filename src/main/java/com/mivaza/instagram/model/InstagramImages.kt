/*
 * Three nullable image renditions; Gson maps the snake_case keys low_resolution and
 * standard_resolution onto camel-case fields.
 */
package com.mivaza.instagram.model

import com.google.gson.annotations.SerializedName

data class InstagramImages(
    val thumbnail: InstagramMedia?,
    @SerializedName("low_resolution")
    val lowResolution: InstagramMedia?,
    @SerializedName("standard_resolution")
    val standardResolution: InstagramMedia?
) {
}
