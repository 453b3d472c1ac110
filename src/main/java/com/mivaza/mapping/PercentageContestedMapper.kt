/*
 * Reads one value per team from matchstats as a float, using 0 when the team or key is missing.
 * Both values are passed on unscaled.
 */
package com.mivaza.mapping

import com.mivaza.model.SoticTeam
import com.mivaza.data.model.Stat

class PercentageContestedMapper {
    fun getPercentageStat(statNameRes: Int, key: String, home: SoticTeam?, away:SoticTeam?): Stat.PercentageContestedStat {
        val homePercentage = home?.matchstats?.get(key)?.toFloat() ?: 0.0f
        val awayPercentage = away?.matchstats?.get(key)?.toFloat() ?: 0.0f

        return Stat.PercentageContestedStat(statNameRes, homePercentage, awayPercentage)
    }
}
