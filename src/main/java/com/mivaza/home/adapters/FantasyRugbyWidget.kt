/*
 * Shows a Fantasy Rugby promo card as a single RecyclerView item that carries no data (Unit).
 * createViewHolder inflates the promo layout into FantasyRugbyViewHolder. bind casts the holder
 * and calls its bind, which loads a fixed background, asks the territory loader for a drawable id
 * and draws it into the promo image with Glide, then sets the button to post OpenFantasyEvent on
 * the EventBus.
 */
package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.GlideApp
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.OpenFantasyEvent
import com.mivaza.core.extensions.load
import com.mivaza.core.territory.TerritoryTableLoader
import kotlinx.android.synthetic.main.widget_fantasy_rugby_promo.view.*

class FantasyRugbyWidget : ItemViewBinder<Unit>() {

    // Resolved from AppDependencies.territoryTableLoader on first use, so the first bind triggers the lookup.
    private val territoryLoader: TerritoryTableLoader by lazy {
        AppDependencies.territoryTableLoader
    }

    override fun createViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(group?.context).inflate(R.layout.widget_fantasy_rugby_promo, group, false)

        return FantasyRugbyViewHolder(itemView)
    }

    inner class FantasyRugbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.fantasy_background.load(R.drawable.fantasy_background)
            val layout = itemView.fantasyLayout
            // The promo image is filled in only from this callback, so it appears whenever
            // loadFirstTerritory delivers a drawable id.
            territoryLoader.loadFirstTerritory { drawableId ->
                GlideApp
                    .with(layout.fantasyImage)
                    .load(drawableId)
                    .into(layout.fantasyImage)
            }
            layout.btnFantasy.apply {
                // Tapping the promo button posts an OpenFantasyEvent, nothing else.
                setOnClickListener { EventBus.post(OpenFantasyEvent()) }
            }
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as FantasyRugbyViewHolder).bind()
    }
}
