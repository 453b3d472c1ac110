/*
 * Describes a news item adding url, author and html to BaseEntity's id-based identity.
 */
package com.mivaza.data.model

data class NewsEntity(
    override val id: String?,
    override val title: String?,
    override val timestamp: org.joda.time.DateTime?,
    override val thumbnailUrl: String?,
    val url: String?,
    val author: String?,
    val html: String?
) : BaseEntity(id, title, timestamp, thumbnailUrl)
