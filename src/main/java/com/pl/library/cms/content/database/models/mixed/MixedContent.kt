/*
 * Holds one record that can carry the fields of several content kinds at once, beside the shared
 * Content properties: article-style text such as body and author, photo and thumbnail data,
 * duration and view counts, playlist cover and entries, and promo links. Every property is a
 * mutable var, so a caller can fill in only the group it needs after construction.
 */
package com.pl.library.cms.content.database.models.mixed

import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.news.Related
import com.pl.library.cms.content.database.models.photo.Photo
import com.pl.library.cms.content.database.models.playlist.PlaylistEntry
import com.pl.library.cms.content.database.models.promo.PromoLink
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

/**
 * Only related and cmsPath have no default and must be passed. The id and leadMediaId properties
 * default to -1, while coverItemId defaults to 0 rather than null. Data-class equality compares
 * every constructor property, nested collections included.
 */
data class MixedContent(
    override var id: Long = -1,
    override var type: String? = null,
    override var tags: Collection<Tag>? = null,
    override var references: Collection<Reference>? = null,
    override var related: List<Related>?,
    override var title: String? = null,
    override var description: String? = null,
    override var subtitle: String? = null,
    override var cmsPath: String,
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
    var leadMedia: Photo? = null,
    var position: Int? = null,

    var date: String? = null,
    var hotlinkUrl: String? = null,
    var thumbnail: Photo? = null,
    var thumbnailUrl: String? = null,

    var duration: Int? = null,
    var views: Int? = null,

    var coverItem: Content? = null,
    var items: Collection<PlaylistEntry>? = null,

    var coverItemId: Long? = 0,
    var coverItemType: String? = null,

    var promoItem: Photo? = null,
    var promoUrl: String? = null,
    var linkText: String? = null,
    var links: Collection<PromoLink>? = null
) : Content
