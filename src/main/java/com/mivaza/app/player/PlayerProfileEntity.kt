/*
 * Immutable player profile: text details such as height and birth date, integer career tallies,
 * and the team; equality compares all twenty fields.
 */
package com.mivaza.app.player

import com.mivaza.data.model.TeamRes

data class PlayerProfileEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val height: String,
    val weight: String,
    val birthPlace: String,
    val dob: String,
    val imageUrl: String,
    val position: String,
    val matchesPlayed: Int,
    val pointsScored: Int,
    val tries: Int,
    val starts: Int,
    val substitutions: Int,
    val conversions: Int,
    val dropGoals: Int,
    val penalties: Int,
    val yellowCards: Int,
    val redCards: Int,
    val team: TeamRes
)
