package com.pl.library.cms.content.database.models.photo

import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.news.Related
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

/**
 *	Photo - content class
 *
 */
data class Photo (

    override var id: Long = -1,

    override var type: String? = null,

    override var tags: Collection<Tag>? = null,

    override var references: Collection<Reference>? = null,

    override var related: List<Related>? = null,

    override var title: String? = null,

    override var subtitle: String? = null,

    override var leadMediaId: Long = -1,

    override var description: String? = null,

    override var cmsPath: String = "",

    override var onDemandUrl: String? = null,

    override var language: String? = null,

    override var publishFrom: Long? = null,

    override var metadata: Map<String, Any>? = null,

    // optional

    var variants: Collection<PhotoVariant>? = null,

    var date: String? = null,

    var imageUrl: String? = null): Content
