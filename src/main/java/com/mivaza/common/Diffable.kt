/*
 * Compares items by identity and by content, and exposes an integer id.
 */
package com.mivaza.common

interface Diffable {
    fun isSameItem(other: Diffable?): Boolean
    fun hasSameContent(other: Diffable?): Boolean
    fun getItemId(): Int
}
