/*
 * Holds TwitterItem's untyped media list, which Gson reads from the twitter_entities key.
 */
package com.mivaza.model.twitter

data class TwitterContent(
    val media: List<Any>?
)
