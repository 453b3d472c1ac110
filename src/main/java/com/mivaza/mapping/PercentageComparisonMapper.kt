/*
 * Turns raw matchstats strings from both teams into made-versus-total comparison stats. The input
 * is either one delimited value or two separate keys.
 */
package com.mivaza.mapping

import com.mivaza.model.SoticTeam
import com.mivaza.data.model.Stat

class PercentageComparisonMapper {
    // Parses values like "3 / 5", where the total is the sum of both parts
    fun getStatPair(statNameRes: Int, key: String, delimiter: String, home: SoticTeam?, away: SoticTeam?): Stat.PercentageComparisonStat {
        // Spaces are stripped before splitting, so "3 / 5" becomes ["3", "5"] and yields 3 of 8. A
        // lone "7" gives 7 of 7. A missing key, a null team or a non-numeric part counts as 0.
        val homeStats = home?.matchstats?.get(key)?.replace(" ", "")?.split(delimiter)
        val homeFirstValue = homeStats?.getOrNull(0)?.toIntOrNull() ?: 0
        val homeSecondValue = homeStats?.getOrNull(1)?.toIntOrNull() ?: 0

        val awayStats = away?.matchstats?.get(key)?.replace(" ", "")?.split(delimiter)
        val awayFirstValue = awayStats?.getOrNull(0)?.toIntOrNull() ?: 0
        val awaySecondValue = awayStats?.getOrNull(1)?.toIntOrNull() ?: 0

        return Stat.PercentageComparisonStat(
            statNameRes,
            homeFirstValue, homeFirstValue + homeSecondValue,
            awayFirstValue, awayFirstValue + awaySecondValue
        )
    }

    // Reads the first two keys as separate values, the total being their sum
    fun getStatSum(statNameRes: Int, keys: List<String>, home: SoticTeam?, away: SoticTeam?): Stat.PercentageComparisonStat {
        // Only the first two keys are used. Values here are parsed with toInt, so a present but
        // non-numeric value throws NumberFormatException rather than falling back to 0.
        val homeStats = keys.map { home?.matchstats?.get(it)?.toInt() ?: 0 }
        val homeFirstValue = homeStats.getOrNull(0) ?: 0
        val homeSecondValue = homeStats.getOrNull(1) ?: 0

        val awayStats = keys.map { away?.matchstats?.get(it)?.toInt() ?: 0 }
        val awayFirstValue = awayStats.getOrNull(0) ?: 0
        val awaySecondValue = awayStats.getOrNull(1) ?: 0

        return Stat.PercentageComparisonStat(
            statNameRes,
            homeFirstValue, homeFirstValue + homeSecondValue,
            awayFirstValue, awayFirstValue + awaySecondValue
        )
    }
}
