/*
 * Builds the view holders for the stats list. The stats view type gets a StatsViewHolder and the
 * header type gets a HeaderViewHolder, each inflated from its own layout.
 */
package com.mivaza.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivaza.R
import com.mivaza.content.HeaderViewHolder
import com.mivaza.core.ItemListAdapter
import com.mivaza.core.ItemViewHolder

class StatsListAdapter : ItemListAdapter() {

    /**
     * Rows are inflated with attachToRoot set to false because RecyclerView attaches them itself.
     * Any other view type is left to ItemListAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            // Stats row
            11000 -> {
                StatsViewHolder(LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.view_stats_list_item, parent, false))
            }
            // Header row
            1001 -> {
                HeaderViewHolder(LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.view_coming_soon_header_item, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
