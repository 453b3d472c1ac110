/*
 * Base view holder that keeps the last bound item; bind stores it through setItem, which
 * subclasses may override.
 */
package com.mivaza.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.common.Diffable

abstract class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private var item: Diffable? = null

    open fun bind(item: Diffable, position: Int) {
        setItem(item)
    }

    open fun setItem(item: Diffable?) {
        this.item = item
    }
}
