/*
 * Holds one encoded rendition of a video as a mutable data class whose fields start at zero or
 * null.
 */
package com.pl.library.cms.content.database.models.video

import com.pl.library.cms.content.database.models.tags.Tag

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class VideoVariant(
    var parentId: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var aspectRatio: Double? = null,
    var displayAspectRatio: String? = null,
    var bitRate: Int = 0,
    var codec: String? = null,
    var duration: Int? = null,
    var format: String? = null,
    var frameRate: Float? = null,
    var mediaId: String? = null,
    var tags: Collection<Tag>? = null
)
