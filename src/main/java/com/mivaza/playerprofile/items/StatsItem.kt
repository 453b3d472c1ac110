/*
 * Groupie row pairing a title string resource with a value that is already text.
 */
package com.mivaza.playerprofile.items

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.mivaza.playerprofile.R
import com.xwray.groupie.kotlinandroidextensions.Item

data class StatsItem(
    private val titleRes: Int,
    private val value: String
) : Item() {

    /**
     * Ids come from the title resource, so StatsItem rows with the same title, or a StatsItem and
     * a HeaderItem using one resource, get equal ids.
     */
    override fun getId(): Long {
        return titleRes.toLong()
    }

    override fun getLayout(): Int = R.layout.item_stats

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.txtTitle)
                .setText(titleRes)
            findViewById<TextView>(R.id.txtValue)
                .text = value
        }
    }

    /**
     * Lets callers pass an Int, so StatsItem(title, 7) stores the value "7".
     */
    constructor(titleRes: Int, value: Int) : this(titleRes, value.toString())
}
