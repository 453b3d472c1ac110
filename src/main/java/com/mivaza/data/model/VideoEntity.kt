/*
 * A video item extending BaseEntity with a nullable duration, while its thumbnailUrl is non-null
 * here.
 */
package com.mivaza.data.model

import org.joda.time.DateTime

data class VideoEntity(
    override val id: String?,
    override val title: String?,
    override val timestamp: DateTime?,
    override val thumbnailUrl: String,
    val duration: String?
) : BaseEntity(id, title, timestamp, thumbnailUrl)
