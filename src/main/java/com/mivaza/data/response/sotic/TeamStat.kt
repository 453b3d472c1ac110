/*
 * Gson-mapped team entry in a statistic: an attributer, a raw string value, and nested
 * TeamDetails, all nullable.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

data class TeamStat(
    @SerializedName("Attributer")
    val attributer: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("Details")
    val details: TeamDetails? = null,
) {
    override fun toString(): String =
        "SoticTeamStat(attributer=$attributer, value=$value, details=$details)"
}
