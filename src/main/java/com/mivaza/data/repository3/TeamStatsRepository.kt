package com.mivaza.data.repository3

import com.mivaza.app.stats.PlayerStatsEntity
import com.mivaza.app.stats.TeamStatsEntity
import io.reactivex.Flowable

/**
 * Team and player stats are fetched separately, each by stat id.
 */
interface TeamStatsRepository {
    fun getTeamStats(statId: String): Flowable<Collection<TeamStatsEntity>>

    fun getPlayerStats(statId: String): Flowable<Collection<PlayerStatsEntity>>
}
