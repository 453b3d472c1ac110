package com.mivaza.matchcentre.matchdata

import app.ui.items.a_2
import app.ui.items.b_2
import com.mivaza.R

/**
 * Fixed layout with no data, so the binding override does nothing.
 */
class MatchDataDividerItem : a_2() {
    override fun j(): Int = R.layout.list_item_match_data_divider

    override fun a(viewHolder: b_2, i: Int) {
    }
}
