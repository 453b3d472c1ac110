/*
 * RecyclerView adapter that picks a holder and layout by view type and hands every other type to
 * ItemListAdapter.
 */
package com.mivaza.content.video

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivaza.R
import com.mivaza.content.ContentViewHolder
import com.mivaza.content.HeaderViewHolder
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.ItemViewHolder

class ContentListAdapter : ItemListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            // Types 1000 and 1001 both produce a HeaderViewHolder and differ only in the layout
            // they inflate. Type 2000 produces a ContentViewHolder card. Views are inflated with
            // attachToRoot false, so the RecyclerView attaches them itself.
            1000 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_header_item, parent, false))
            1001 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_coming_soon_header_item, parent, false))
            2000 -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_content_item_card, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
