package com.pl.library.cms.content.database.models.promo

/**
 * PromoLink data class
 */
data class PromoLink(
    var parentId:    Long     = -1,
    var promoUrl:    String   = "",
    var linkText:    String   = "",
    var external:    Boolean? = false
)
