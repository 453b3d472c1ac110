/*
 * One media rendition: its width, height and a nullable URL.
 */
package com.mivaza.instagram.model

data class InstagramMedia(
    val width: Int,
    val height: Int,
    val url: String?
) {
}
