/*
 * Wraps a single nullable string field named rendered.
 */
package com.mivaza.model

data class ArticleResponse(
    val rendered: String?
)
