/*
 * Models one commentary entry as a Diffable whose identity is its description, while content
 * compares the data-class hashCode of time and description.
 */
package com.mivaza.data.model

import com.mivaza.common.Diffable

data class CommentaryEntity(
    val time: Int? = null,
    val description: String? = null
) : Diffable {
    /**
     * Identity ignores time, so two entries with the same text count as one item.
     */
    override fun isSameItem(other: Diffable?): Boolean =
        other is CommentaryEntity && other.description == description

    override fun getItemId(): Int = 8000

    override fun hasSameContent(other: Diffable?): Boolean =
        other is CommentaryEntity && other.hashCode() == hashCode()
}
