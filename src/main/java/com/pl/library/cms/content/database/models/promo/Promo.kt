package com.pl.library.cms.content.database.models.promo

import com.pl.library.cms.content.database.models.Content
import com.pl.library.cms.content.database.models.news.Related
import com.pl.library.cms.content.database.models.photo.Photo
import com.pl.library.cms.content.database.models.references.Reference
import com.pl.library.cms.content.database.models.tags.Tag

/**
 * Promo data class
 */
data class Promo(
    override var id:                Long                    = -1,
    override var type:              String?                 = null,
    override var tags:              Collection<Tag>?        = null,
    override var references:        Collection<Reference>?  = null,
    override var related:           List<Related>?,
    override var title:             String?                 = null,
    override var description:       String?                 = null,
    override var subtitle:          String?                 = null,
    override var cmsPath:           String                  = "",
    override var leadMediaId:       Long                    = -1,
    override var onDemandUrl:       String?                 = null,
    override var language:          String?                 = null,
    override var publishFrom:       Long?                   = null,
    override var metadata:          Map<String, Any>?       = null,
    var promoItem:                  Photo?                  = null,
    var promoUrl:                   String?                 = null,
    var linkText:                   String?                 = null,
    var links:                      Collection<PromoLink>?  = null
) : Content
