/*
 * Models a playlist as a Content record: the shared content fields plus a cover item with its id
 * and type, a mutable collection of PlaylistEntry items and optional paging info.
 */
package com.pl.library.cms.content.database.models.playlist

import com.pl.library.cms.base.model.PageInfo
import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.news.Related
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

/**
 * Only related and pageInfo lack defaults, so every caller must pass them, even as null;
 * coverItemId starts at 0, while id and leadMediaId start at -1.
 */
data class Playlist(
    override var id: Long = -1,
    override var type: String? = null,
    override var tags: Collection<Tag>? = null,
    override var references: Collection<Reference>? = null,
    override var related: List<Related>?,
    override var subtitle: String? = null,
    override var cmsPath: String = "",
    override var title: String? = null,
    override var description: String? = null,
    override var leadMediaId: Long = -1L,
    override var onDemandUrl: String? = null,
    override var language: String? = null,
    override var publishFrom: Long? = null,
    override var metadata: Map<String, Any>? = null,
    var coverItem: Content? = null,
    var items: MutableCollection<PlaylistEntry>? = null,
    var date: String? = null,
    var coverItemId: Long? = 0,
    var coverItemType: String? = null,
    val pageInfo: PageInfo?
) : Content
