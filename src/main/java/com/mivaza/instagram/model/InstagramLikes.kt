/*
 * Wraps the like count as a plain, non-nullable Int.
 */
package com.mivaza.instagram.model

data class InstagramLikes(
    val count: Int
) {
}
