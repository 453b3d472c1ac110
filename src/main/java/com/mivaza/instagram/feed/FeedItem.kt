/*
 * Feed entries expose a nullable link and a nullable numeric unique id.
 */
package com.mivaza.instagram.feed

interface FeedItem {
    val link: String?
    fun getUniqueId(): Long?
}
