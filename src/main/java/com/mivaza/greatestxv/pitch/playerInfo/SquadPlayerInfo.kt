package com.mivaza.greatestxv.pitch.playerInfo

/**
 * What the player info dialog shows. positionRes and countryRes are string resources; teamName is
 * the team code ("ENG"), which getTeamPattern matches.
 */
data class SquadPlayerInfo(
    val name: String,
    val positionRes: Int,
    val countryRes: Int,
    val imageUrl: String?,
    val teamName: String
)
