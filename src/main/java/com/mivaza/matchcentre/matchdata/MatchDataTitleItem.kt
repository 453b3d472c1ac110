package com.mivaza.matchcentre.matchdata

import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.items.a_2
import app.ui.items.b_2
import com.mivaza.R
import com.mivaza.ViewIds

/**
 * A list item to show a title of match related data
 */
data class MatchDataTitleItem(@param:StringRes private val titleRes: Int) :
    a_2() {

    /**
     * Each bind looks up the title view again, so the layout must contain a TextView with the
     * title id or setText throws.
     */
    override fun j(): Int = R.layout.list_item_match_data_title

    override fun a(viewHolder: b_2, position: Int) {
        // titleRes must be a string resource id; it is resolved at bind time, so the text follows
        // the current resources.
        viewHolder.a_5.findViewById<TextView>(ViewIds.title).setText(titleRes)
    }

}
