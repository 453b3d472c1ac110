/*
 * Lets DiffUtil compare two nullable lists of Diffable items, treating a null list as empty and
 * delegating both checks to the new item.
 */
package com.mivaza.utils

import androidx.recyclerview.widget.DiffUtil
import com.mivaza.common.Diffable

class TableDiffCallback(
    private val oldItems: List<Diffable?>?,
    private val newItems: List<Diffable?>?) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newItems?.get(newItemPosition)

        // A null new item counts as a different item.
        return newItem?.isSameItem(oldItems?.get(oldItemPosition)) ?: false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newItems?.get(newItemPosition)

        // A null new item never counts as having the same content.
        return newItem?.hasSameContent(oldItems?.get(oldItemPosition)) ?: false
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }
}
