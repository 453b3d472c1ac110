/*
 * Gson-mapped statistics for one competition: its id plus TotalStats keyed by string.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

data class CompetitionStats(
    @SerializedName("CompId")
    val compId: String? = null,
    @SerializedName("CompStats")
    val compStats: Map<String, TotalStats>? = null,
) {
    /**
     * compStats values print as default object strings, since TotalStats overrides no toString.
     */
    override fun toString(): String =
        "SoticCompetition(compId=$compId, compStats=$compStats)"
}
