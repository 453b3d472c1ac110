package com.mivaza.matchcentre.matchdata

import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.items.BaseItemAdapter
import app.ui.items.ItemViewHolder
import com.mivaza.R

/**
 * A list item to show a title of match related data
 */
data class MatchDataTitleItem(@param:StringRes private val titleRes: Int) :
    BaseItemAdapter() {

    /**
     * Each bind looks up the title view again, so the layout must contain a TextView with the
     * title id or setText throws.
     */
    override fun getLayout(): Int = R.layout.list_item_match_data_title

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        // titleRes must be a string resource id; it is resolved at bind time, so the text follows
        // the current resources.
        viewHolder.containerView.findViewById<TextView>(R.id.title).setText(titleRes)
    }

}
