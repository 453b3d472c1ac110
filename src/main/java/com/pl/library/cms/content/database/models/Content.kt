/*
 * Declares the mutable properties a content item exposes, from ids and paths to tags, references
 * and related items, plus named strings for content types.
 */
package com.pl.library.cms.content.database.models

import com.pl.library.cms.content.database.models.news.Related
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

interface Content {

    var id: Long
    var onDemandUrl: String?
    var cmsPath: String
    /**
     * Values are typed Any, so callers must check or cast each one.
     */
    var metadata: Map<String, Any>?
    var type: String?
    var leadMediaId: Long
    var title: String?
    var description: String?
    var subtitle: String?
    var publishFrom: Long?
    var tags: Collection<Tag>?
    var language: String?
    var references: Collection<Reference>?
    var related: List<Related>?

    companion object {
        const val TYPE_PLAYLIST = "playlist"
        const val TYPE_PHOTO = "photo"
        const val TYPE_VIDEO = "video"
        const val TYPE_TEXT = "text"
        const val TYPE_PROMO = "promo"
    }

}
