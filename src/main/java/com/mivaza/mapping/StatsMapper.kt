/*
 * Builds a basic stat that compares one named match statistic for two teams. A missing team,
 * missing key or non-numeric value counts as 0.
 */
package com.mivaza.mapping

import com.mivaza.model.SoticTeam
import com.mivaza.data.model.Stat

class StatsMapper {

    private fun statValue(team: SoticTeam?, key: String): Int = team?.matchstats?.get(key)?.toIntOrNull() ?: 0

     fun createStatsPair(statNameRes: Int, key: String, home: SoticTeam?, away: SoticTeam?) = Stat.BasicStat(
        statNameRes,
        statValue(home, key),
        statValue(away, key)
    )

}
