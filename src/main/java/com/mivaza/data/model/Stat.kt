/*
 * Models match statistics as a sealed hierarchy, so a when over Stat must handle all three kinds.
 */
package com.mivaza.data.model

sealed class Stat {
    /**
     * Carries plain per-side counts, and isPercentage defaults to false when not given.
     */
    data class BasicStat(
        val statNameRes: Int,
        val homeValue: Int,
        val awayValue: Int,
        val isPercentage: Boolean = false
    ) : Stat()

    /**
     * Carries ready-made percentages for each side rather than counts.
     */
    data class PercentageContestedStat(
        val statNameRes: Int,
        val homePercentage: Float,
        val awayPercentage: Float
    ) : Stat()

    /**
     * This holds raw counts with their totals for each side, unlike PercentageContestedStat.
     */
    data class PercentageComparisonStat(
        val statNameRes: Int,
        val homeValue: Int,
        val homeTotal: Int,
        val awayValue: Int,
        val awayTotal: Int
    ) : Stat()
}
