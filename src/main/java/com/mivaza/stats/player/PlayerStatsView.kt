/*
 * Contract for screens that display a collection of player statistics.
 */
package com.mivaza.stats.player

import com.mivaza.core.LoadingView
import com.mivaza.app.stats.PlayerStatsEntity

interface PlayerStatsView : LoadingView {
    fun showStats(stats: Collection<PlayerStatsEntity>)
}
