/*
 * Describes a video as Content, adding video-specific fields such as duration, variants,
 * thumbnail, platform and view count to the shared content properties.
 */
package com.pl.library.cms.content.database.models.video

import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.news.Related
import com.pl.library.cms.content.database.models.photo.Photo
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

/**
 * Every parameter except related has a default, so callers must always pass related, even if only
 * as null. Equality, hashCode and copy cover all constructor fields, so changing any var after
 * adding the object to a hash-based collection changes its hash.
 */
data class Video (
    override var id: Long = -1,
    override var type: String? = null,
    override var tags: Collection<Tag>? = null,
    override var references: Collection<Reference>? = null,
    override var related: List<Related>?,
    override var title: String? = null,
    override var description: String? = null,
    override var subtitle: String? = null,
    override var cmsPath: String = "",
    override var leadMediaId: Long = -1,
    override var onDemandUrl: String? = null,
    override var language: String? = null,
    override var publishFrom: Long? = null,
    override var metadata: Map<String, Any>? = null,
    var date: String? = null,
    var canonicalUrl: String? = null,
    var thumbnailUrl: String? = null,
    var duration: Int? = null,
    var variants: Collection<VideoVariant>? = null,
    var position: Int? = null,
    var mediaId: String? = null,
    var platform: String? = null,
    var thumbnail: Photo? = null,
    var views: Long? = null
) : Content
