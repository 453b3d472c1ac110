/*
 * Gson-mapped single player entry in a statistic, pairing an attributer and raw value string with
 * nested player and team details.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

data class PlayerStat(
    @SerializedName("Attributer")
    val attributer: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("Details")
    val details: PlayerDetails? = null,
    @SerializedName("TeamDetails")
    val teamDetails: TeamDetails? = null,
) {
    /**
     * details prints as a default object string, because PlayerDetails declares no toString.
     */
    override fun toString(): String =
        "SoticPlayerStat(attributer=$attributer, value=$value, details=$details, teamDetails=$teamDetails)"
}
