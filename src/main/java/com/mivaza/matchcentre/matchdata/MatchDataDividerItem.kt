/*
 * Shows a fixed divider row between stat groups; bind sets nothing, since the layout takes no
 * per-item data.
 */
package com.mivaza.matchcentre.matchdata

import app.ui.items.BaseItemAdapter
import app.ui.items.ItemViewHolder
import com.mivaza.R

class MatchDataDividerItem : BaseItemAdapter() {
    override fun getLayout(): Int = R.layout.list_item_match_data_divider

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
    }
}
