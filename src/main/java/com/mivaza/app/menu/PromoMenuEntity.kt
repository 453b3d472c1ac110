/*
 * Promo menu entry identified by its title value; content is compared through the data-class hash
 * of icon, title and article body.
 */
package com.mivaza.app.menu

import com.mivaza.common.Diffable

data class PromoMenuEntity(
    val icon: Int,
    val title: Int,
    val articleBody: String
) : Diffable {
    val titleKey: Int = title

    override fun isSameItem(other: Diffable?): Boolean {
        return (other as? PromoMenuEntity)?.titleKey == titleKey
    }

    /**
     * Same id for every instance.
     */
    override fun getItemId(): Int = 5000

    override fun hasSameContent(other: Diffable?): Boolean {
        return (other as? PromoMenuEntity)?.hashCode() == hashCode()
    }
}
