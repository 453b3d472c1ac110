/*
 * Shared adapter base for match centre lists: it adds view type 1001 to ItemListAdapter.
 * Subclasses check their own types first and fall through to this one.
 */
package com.mivaza.matchcentre

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivaza.R
import com.mivaza.content.HeaderViewHolder
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.ItemViewHolder

abstract class MatchCentreAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        // "coming soon" header
        1001 -> with(LayoutInflater.from(parent.context)) {
            // attachToRoot is false so the RecyclerView can attach the row itself.
            val view = inflate(R.layout.view_coming_soon_header_item, parent, false)
            HeaderViewHolder(view)
        }
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
