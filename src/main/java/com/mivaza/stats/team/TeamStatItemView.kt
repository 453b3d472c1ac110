/*
 * Renders one team row of a stats list. populate inflates the team row layout on a white
 * background. bindItem fills in the position, the score and the team's localized name, and loads
 * the team logo into the logo image.
 */
package com.mivaza.stats.team

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivaza.R
import com.mivaza.core.GlideApp
import com.mivaza.app.stats.TeamStatsEntity
import com.mivaza.stats.detail.StatsRow

class TeamStatItemView(context: Context) : StatsRow(context) {
    override fun populate() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_stats_details_team_item, this, true)
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
    }

    fun bindItem(item: TeamStatsEntity) {
        // The safe calls mean that a layout lacking one of these text views skips that field
        // instead of throwing.
        findViewById<TextView>(R.id.position)?.text = item.position.toString()
        findViewById<TextView>(R.id.score)?.text = item.score
        findViewById<TextView>(R.id.name)?.text = getResources().getString(item.team.nameRes)
        // The logo is a resource on the team, loaded through GlideApp with this view's context.
        with(GlideApp.with(context)) {
            load(item.team.logoRes).into(findViewById<ImageView>(R.id.logo))
        }
    }
}
