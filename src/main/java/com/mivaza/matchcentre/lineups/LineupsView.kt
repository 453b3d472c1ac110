/*
 * Contract the lineups presenter uses to display rows and open player profiles.
 */
package com.mivaza.matchcentre.lineups

import com.mivaza.core.LoadingView
import com.mivaza.data.model.LineupEntity

interface LineupsView : LoadingView{
    fun showLineups(lineups: Collection<LineupEntity>)
    fun showPlayer(playerId: String)
}
