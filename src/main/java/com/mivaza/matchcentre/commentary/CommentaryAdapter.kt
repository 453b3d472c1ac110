/*
 * Commentary list adapter that adds a header type (1000) and an entry type (8000). Any other type,
 * such as 1001, is handled by MatchCentreAdapter.
 */
package com.mivaza.matchcentre.commentary

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivaza.R
import com.mivaza.content.HeaderViewHolder
import com.mivaza.core.ItemViewHolder
import com.mivaza.matchcentre.MatchCentreAdapter

class CommentaryAdapter : MatchCentreAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        // commentary header
        1000 -> with(LayoutInflater.from(parent.context)) {
            val view = inflate(R.layout.view_commentary_header_item, parent, false)
            HeaderViewHolder(view)
        }
        // commentary entry
        8000 -> with(LayoutInflater.from(parent.context)) {
            val view = inflate(R.layout.view_commentary_item, parent, false)
            // CommentaryViewHolder casts its bound item to CommentaryEntity, so only such items
            // may use type 8000.
            CommentaryViewHolder(view)
        }
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
