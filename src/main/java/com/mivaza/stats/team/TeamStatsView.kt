/*
 * Contract for screens that display a collection of team statistics.
 */
package com.mivaza.stats.team

import com.mivaza.core.LoadingView
import com.mivaza.app.stats.TeamStatsEntity

interface TeamStatsView : LoadingView {
    fun showStats(stats: Collection<TeamStatsEntity>)
}
