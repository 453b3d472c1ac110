/*
 * Groupie row showing three integer statistics in fixed text views.
 */
package com.mivaza.playerprofile.items

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.mivaza.playerprofile.R
import com.xwray.groupie.kotlinandroidextensions.Item

data class ImportantStatsItem(
    private val matchesPlayed: Int,
    private val pointsScored: Int,
    private val triesScored: Int
) : Item() {

    override fun getLayout(): Int = R.layout.item_important_stats

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // Each count is written with toString, so 1250 points shows as 1250 with no grouping
            // separator and negative values keep their minus sign.
            findViewById<TextView>(R.id.txtMatchesPlayedValue)
                .text = matchesPlayed.toString()
            findViewById<TextView>(R.id.txtPointsScoredValue)
                .text = pointsScored.toString()
            findViewById<TextView>(R.id.txtTriesScoredValue)
                .text = triesScored.toString()
        }
    }

}
