/*
 * Holds one news item deserialized by Gson, where the JSON key key_points is mapped onto
 * keyPoints.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except link is declared nullable.
 */
data class SoticNewsResult(
    val id: String?,
    val article: String?,
    val author: SoticAuthor?,
    val date: String?,
    val fixguid: Boolean?,
    val headline: String?,
    val image: String?,
    @SerializedName("key_points")
    val keyPoints: KeyPoints?,
    val link: String,
    val thumb: String?,
    val time: String?,
    val type: String?
)
