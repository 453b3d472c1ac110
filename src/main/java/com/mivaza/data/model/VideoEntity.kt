package com.mivaza.data.model

import k.b.a.b_2

/**
 * thumbnailUrl is the only non-null field, so a video cannot be built without one.
 */
data class VideoEntity(
    override val id: String?,
    override val title: String?,
    override val timestamp: b_2?,
    override val thumbnailUrl: String,
    val duration: String?
) : BaseEntity(id, title, timestamp, thumbnailUrl)
