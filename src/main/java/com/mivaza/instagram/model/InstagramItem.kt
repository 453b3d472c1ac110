package com.mivaza.instagram.model

import com.google.gson.annotations.SerializedName
import com.mivaza.instagram.feed.FeedItem

// Put in front of the Instagram id to build the feed item's unique id.
const val INSTAGRAM_ID_PREFIX = "3"
/**
 * Fields are read from the JSON keys shown; userLiked and videos are non-null types.
 */
data class InstagramItem(
    val id: String?,
    val user: InstagramUser?,
    val images: InstagramImages?,
    @SerializedName("created_time")
    val createdTime: String?,
    val caption: InstagramCaption?,
    @SerializedName("user_has_liked")
    val userLiked: Boolean,
    val likes: InstagramLikes?,
    override val link: String?,
    val videos: InstagramVideos
) : FeedItem {
    /**
     * Throws if id is null or not digits, or if the prefixed number exceeds Long range; never
     * returns null. For example, id "12345" gives 312345.
     */
    override fun getUniqueId(): Long? = "$INSTAGRAM_ID_PREFIX${id!!}".toLong()
}
