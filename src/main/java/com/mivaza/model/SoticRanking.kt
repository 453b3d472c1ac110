/*
 * Holds one team's row of a standings table as Gson deserializes it; the capitalized JSON keys are
 * mapped onto lowercase properties through SerializedName, while teamid keeps its own name.
 */
package com.mivaza.model

import com.google.gson.annotations.SerializedName

/**
 * Every statistic stays a string, so callers must parse it before doing arithmetic; because every
 * property defaults to null, there is a no-argument constructor, and any key missing from the JSON
 * leaves its property null.
 */
data class SoticRanking(
    var teamid: String? = null,
    @SerializedName("Position")
    var position: String? = null,
    @SerializedName("TeamOfficial")
    var teamOfficial: String? = null,
    @SerializedName("Played")
    var played: String? = null,
    @SerializedName("Win")
    var win: String? = null,
    @SerializedName("Draw")
    var draw: String? = null,
    @SerializedName("Lose")
    var lose: String? = null,
    @SerializedName("PtsFor")
    var ptsFor: String? = null,
    @SerializedName("PtsAgainst")
    var ptsAgainst: String? = null,
    @SerializedName("PtsDiff")
    var ptsDiff: String? = null,
    @SerializedName("TryFor")
    var tryFor: String? = null,
    @SerializedName("TryAgainst")
    var tryAgainst: String? = null,
    @SerializedName("TryBonus")
    var tryBonus: String? = null,
    @SerializedName("LoseBonus")
    var loseBonus: String? = null,
    @SerializedName("Points")
    var points: String? = null
)
