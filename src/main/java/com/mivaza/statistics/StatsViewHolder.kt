/*
 * Shows a stat's name in a list row. On tap it posts a StatIdEvent for the stat bound most
 * recently, which the list presenters observe.
 */
package com.mivaza.statistics

import android.view.View
import android.widget.TextView
import com.mivaza.R
import com.mivaza.core.ItemViewHolder
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.StatIdEvent
import com.mivaza.common.Diffable
import com.mivaza.app.stats.StatsEntity

class StatsViewHolder(itemView: View) : ItemViewHolder(itemView) {

    private val titleView: TextView
    private lateinit var statsEntity: StatsEntity

    init {
        titleView = itemView.findViewById(R.id.title)
        itemView.setOnClickListener {
            EventBus.post(StatIdEvent(statsEntity))
        }
    }

    override fun bind(item: Diffable, position: Int) {
        super.bind(item, position)

        // Relies on the adapter binding only StatsEntity items to this holder; any other item
        // throws ClassCastException.
        val entity = item as StatsEntity
        statsEntity = entity
        titleView.text = view.context.getString(entity.nameRes)
    }

}
