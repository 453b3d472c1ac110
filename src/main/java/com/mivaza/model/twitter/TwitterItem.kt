package com.mivaza.model.twitter

import com.google.gson.annotations.SerializedName
import com.mivaza.instagram.feed.FeedItem

/**
 * Gson maps JSON into these nullable fields, and the annotated fields use the snake_case keys from
 * the feed.
 */
data class TwitterItem(
    val id: String?,
    val postedTime: String?,
    override val link: String?,
    val body: String?,
    val actor: Actor?,
    val favoritesCount: Int?,
    @SerializedName("twitter_entities")
    val twitterContent: TwitterContent?,
    @SerializedName("twitter_lang")
    val twitterLang: String?,
    val retweetCount: Int?
) : FeedItem {

    // Twitter ids are prefixed with "3" to keep them apart from other feed sources
    override fun getUniqueId(): Long {
        // Throws if id is null, has non-digits, or the prefixed value overflows Long. For example,
        // id "123" gives 3123.
        return ("3" + id!!).toLong()
    }
}
