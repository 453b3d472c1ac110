/*
 * Holds one news item as a mutable data class that implements Content, adding article fields such
 * as body, author, position and a nested lead media Content to the shared content properties.
 */
package com.pl.library.cms.content.database.models.news

import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

/**
 * Every property but related has a default, so callers must pass related, even as null; id and
 * leadMediaId start at -1 unless given.
 */
data class News(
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
    var author: String? = null,
    var canonicalUrl: String? = null,
    var imageUrl: String? = null,
    var body: String? = null,
    var leadMediaType: String? = null,
    var leadMedia: Content? = null,
    var position: Int? = null,
    var date: String? = null,
    var hotlinkUrl: String? = null,
) : Content
