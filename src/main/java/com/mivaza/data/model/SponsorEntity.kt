/*
 * Models a sponsor entry as a Diffable, identified by url and compared for content by data-class
 * hashCode over url and resource.
 */
package com.mivaza.data.model

import com.mivaza.common.Diffable

data class SponsorEntity(
    val url: String? = null,
    val resource: Int? = null
) : Diffable {
    /**
     * Two sponsors with null url count as the same item.
     */
    override fun isSameItem(other: Diffable?): Boolean =
        other is SponsorEntity && other.url == url

    override fun getItemId(): Int = 4002

    override fun hasSameContent(other: Diffable?): Boolean =
        other is SponsorEntity && other.hashCode() == hashCode()
}
