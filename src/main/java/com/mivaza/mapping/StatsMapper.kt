package com.mivaza.mapping

import com.mivaza.model.SoticTeam
import com.mivaza.data.model.Stat

class StatsMapper {

    /**
     * A missing team, an absent key or a non-numeric value counts as 0.
     */
    private fun statValue(m: SoticTeam?, s: String): Int = m?.matchstats?.get(s)?.toIntOrNull() ?: 0

     fun createStatsPair(i: Int, key: String, m: SoticTeam?, m1: SoticTeam?) = Stat.BasicStat(
        i,
        statValue(m, key),
        statValue(m1, key)
    )

}
