package com.mivaza.data.model

/**
 * isSameItem compares only id. The data class hashCode also covers url, author and html, so
 * hasSameContent notices changes to them.
 */
data class NewsEntity(
    override val id: String?,
    override val title: String?,
    override val timestamp: k.b.a.b_2?,
    override val thumbnailUrl: String?,
    val url: String?,
    val author: String?,
    val html: String?
) : BaseEntity(id, title, timestamp, thumbnailUrl)
