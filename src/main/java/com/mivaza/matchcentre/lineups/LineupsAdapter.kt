/*
 * Extends the match centre adapter with two lineup-specific view types, inflating each layout
 * against the parent without attaching it and handing every other type to the parent class.
 */
package com.mivaza.matchcentre.lineups

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mivaza.R
import com.mivaza.content.HeaderViewHolder
import com.mivaza.core.ItemViewHolder
import com.mivaza.matchcentre.MatchCentreAdapter

class LineupsAdapter : MatchCentreAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {

            // Type 1000 gets a HeaderViewHolder over the lineups header layout; type 9000 gets a
            // LineupViewHolder over the single-row layout.
            1000 -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_lineups_header_item,
                        parent,
                        false
                    )
                )
            }

            9000 -> {
                LineupViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_lineup_item,
                        parent,
                        false
                    )
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
