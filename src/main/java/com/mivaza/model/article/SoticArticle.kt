/*
 * Holds an article's content and asset URL, and its id defaults to -1 rather than null when none
 * is given.
 */
package com.mivaza.model.article

data class SoticArticle(
    val id: Int? = -1,
    val content: String? = null,
    val assetUrl: String? = null
)
