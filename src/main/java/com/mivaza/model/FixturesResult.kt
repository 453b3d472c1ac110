/*
 * Holds one fixture record read from JSON through Gson. Every property is nullable and defaults to
 * null, so keys absent from the payload stay null.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Only timeUTC
 * is renamed, read from the time_UTC key. The other properties bind to keys of the same name.
 */
data class FixturesResult(
    var id: String? = null,
    var date: String? = null,
    var time: String? = null,
    var status: String? = null,
    var compname: String? = null,
    var round: String? = null,
    var attendance: Int? = null,
    var fixId: String? = null,
    var overviewurl: String? = null,
    var venue: SoticVenue? = null,
    var broadcasters: String? = null,
    var teams: Map<String, SoticTeam>? = null,
    var timestamp: String? = null,
    var events: List<SoticEvent>? = null,
    @SerializedName("time_UTC")
    val timeUTC: String? = null
) {
    /**
     * Replaces the generated toString, printing the name SoticFixturesResult while listing every
     * property.
     */
    override fun toString(): String =
        "SoticFixturesResult(id=$id, date=$date, time=$time, status=$status, compname=$compname, round=$round, " +
            "attendance=$attendance, fixId=$fixId, overviewurl=$overviewurl, venue=$venue, " +
            "broadcasters=$broadcasters, teams=$teams, timestamp=$timestamp, events=$events, timeUTC=$timeUTC)"
}
