/*
 * Holds one team's side of a match as Gson parses it: half-time and full-time scores, scoring
 * counts, a logo, lineup entries and a map of stat names to values, all nullable and null by
 * default.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key try is read into trys through SerializedName, because try is a reserved word in
 * Kotlin.
 */
data class SoticTeam(
    var type: String? = null,
    var id: String? = null,
    var displayname: String? = null,
    var shortname: String? = null,
    var halftime: String? = null,
    var fulltime: String? = null,
    @SerializedName("try") var trys: String? = null,
    var conversion: String? = null,
    var dropgoal: String? = null,
    var penkick: String? = null,
    var pentry: String? = null,
    var logo: String? = null,
    var lineups: List<LineupItem>? = null,
    var matchstats: Map<String, String>? = null
)
