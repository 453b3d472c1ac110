/*
 * Gives list models a shared Diffable base: items match by id, and every subclass reports the same
 * item id, 2000.
 */
package com.mivaza.data.model

import com.mivaza.common.Diffable

abstract class BaseEntity(
    open val id: String?,
    open val title: String?,
    open val timestamp: org.joda.time.DateTime?,
    open val thumbnailUrl: String?) : Diffable {
    override fun isSameItem(other: Diffable?): Boolean =
        other is BaseEntity && other.id == id

    override fun getItemId(): Int {
        return 2000
    }

    /**
     * Uses hashCode, so for a data-class subclass such as NewsEntity every constructor field
     * counts; equal hashes mean same content.
     */
    override fun hasSameContent(other: Diffable?): Boolean =
        other is BaseEntity && other.hashCode() == hashCode()
}
