/*
 * Groupie row that shows a string resource as a section title. Its id is the resource id, so two
 * headers with the same title share one id.
 */
package com.mivaza.playerprofile.items

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.mivaza.playerprofile.R
import com.xwray.groupie.kotlinandroidextensions.Item

data class HeaderItem(private val titleRes: Int) : Item() {

    override fun getId(): Long {
        return titleRes.toLong()
    }

    override fun getLayout(): Int = R.layout.item_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)
            .setText(titleRes)
    }

}
