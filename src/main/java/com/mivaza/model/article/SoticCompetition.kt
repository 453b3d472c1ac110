/*
 * Describes one competition feed item: its headline, date, time, link and images, plus nested key
 * points, article, sponsor flag and author, with every field nullable.
 */
package com.mivaza.model.article

import com.google.gson.annotations.SerializedName
import com.mivaza.model.SoticAuthor

/**
 * The JSON key key_points maps onto keyPoints, and the other properties take JSON keys matching
 * their own names.
 */
data class SoticCompetition(
    val id: Int?,
    val type: String?,
    val date: String?,
    val time: String?,
    val link: String?,
    val fixguid: Boolean?,
    val headline: String?,
    val image: String?,
    val thumb: String?,
    @SerializedName("key_points")
    val keyPoints: KeyPoints?,
    val article: SoticArticle?,
    val sponsor: Boolean?,
    val author: SoticAuthor?
)
