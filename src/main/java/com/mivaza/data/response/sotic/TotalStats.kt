/*
 * Gson-mapped totals for one statistic: a count plus team and player entries grouped under string
 * keys.
 */
package com.mivaza.data.response.sotic

import com.google.gson.annotations.SerializedName

class TotalStats(
    @SerializedName("Total")
    val total: Int? = null,
    @SerializedName("Teams")
    val teams: Map<String, Collection<TeamStat>>? = null,
    @SerializedName("Players")
    val players: Map<String, Collection<PlayerStat>>? = null,
)
