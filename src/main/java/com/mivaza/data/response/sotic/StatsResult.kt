/*
 * Gson-mapped top-level statistics response: CompetitionStats keyed by string under the JSON key
 * Competition.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

data class StatsResult(
    @SerializedName("Competition")
    val competition: Map<String,CompetitionStats>? = null
) {
    override fun toString(): String =
        "SoticStatsResult(competition=$competition)"
}
