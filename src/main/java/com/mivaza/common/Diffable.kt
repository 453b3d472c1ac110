package com.mivaza.common

/**
 * isSameItem tells identity; hasSameContent tells whether that item's contents changed.
 * Lets list items be compared by identity (isSameItem) and by content (hasSameContent).
 */
interface Diffable {
    fun isSameItem(other: Diffable?): Boolean
    fun hasSameContent(other: Diffable?): Boolean
    fun getItemId(): Int
}
