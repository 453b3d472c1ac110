package com.mivaza.data.repository3

import com.mivaza.app.stats.PlayerStatsEntity
import com.mivaza.app.stats.TeamStatsEntity
import e.a.g_2

/**
 * Team and player stats are fetched separately, each by fixture id.
 */
interface PlaylistRepository {
    fun getTeamStats(fixtureId: String): g_2<Collection<TeamStatsEntity>>

    fun getPlayerStats(fixtureId: String): g_2<Collection<PlayerStatsEntity>>
}
