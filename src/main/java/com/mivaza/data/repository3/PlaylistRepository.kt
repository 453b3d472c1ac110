package com.mivaza.data.repository3

import com.mivaza.app.stats.PlayerStatsEntity
import com.mivaza.app.stats.TeamStatsEntity
import io.reactivex.Flowable

/**
 * Team and player stats are fetched separately, each by fixture id.
 */
interface PlaylistRepository {
    fun getTeamStats(fixtureId: String): Flowable<Collection<TeamStatsEntity>>

    fun getPlayerStats(fixtureId: String): Flowable<Collection<PlayerStatsEntity>>
}
