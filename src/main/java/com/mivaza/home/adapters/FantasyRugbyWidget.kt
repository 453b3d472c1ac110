package com.mivaza.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemViewBinder
import com.mivaza.R
import com.mivaza.core.AppDependencies
import com.mivaza.core.GlideApp
import com.mivaza.core.events.ClearCacheEvent
import com.mivaza.core.events.EventBus
import com.mivaza.core.extensions.load
import com.mivaza.core.territory.TerritoryTableLoader
import kotlinx.android.synthetic.main.widget_fantasy_rugby_promo.view.*

class FantasyRugbyWidget : ItemViewBinder<Unit>() {

    // Resolved from AppDependencies.appConfig on first use, so the first bind triggers the lookup.
    private val service: TerritoryTableLoader by lazy {
        AppDependencies.appConfig
    }

    override fun createViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(group?.context).inflate(R.layout.widget_fantasy_rugby_promo, group, false)

        return FantasyRugbyViewHolder(itemView)
    }

    inner class FantasyRugbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // drawable resource id of the promo background
            itemView.fantasy_background.load(2131230989)
            val layout = itemView.fantasyLayout
            // The image is set inside the callback, so it appears whenever loadFirstTerritory
            // delivers, not necessarily before bind returns.
            service.loadFirstTerritory { game ->
                GlideApp
                    .with(layout.fantasyImage)
                    .load(game)
                    .into(layout.fantasyImage)
            }
            layout.btnFantasy.apply {
                // Tapping the promo button posts a ClearCacheEvent, nothing else.
                setOnClickListener { EventBus.post(ClearCacheEvent()) }
            }
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as FantasyRugbyViewHolder).bind()
    }
}
