/*
 * Binds a header row by casting the item to HeaderItem and showing its title.
 */
package com.mivaza.content

import android.view.View
import android.widget.TextView
import com.mivaza.R
import com.mivaza.core.ItemViewHolder
import com.mivaza.common.Diffable

class HeaderViewHolder(itemView: View) : ItemViewHolder(itemView) {

  private val titleView = itemView.findViewById<TextView>(R.id.title)
  private var currentItem: HeaderItem? = null

  override fun bind(item: Diffable, position: Int) {
    super.bind(item, position)
    // Callers must pass a HeaderItem here, since the cast throws on any other type.
    currentItem = item as HeaderItem
    titleView?.setText(currentItem?.title)
  }
}
