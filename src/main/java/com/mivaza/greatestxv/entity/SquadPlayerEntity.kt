/*
 * Equality includes the mutable flags, so changing isSelected or isCaptain makes a player unequal
 * to a copy without that change.
 */
package com.mivaza.greatestxv.entity

data class SquadPlayerEntity(
    val id: Long,
    val name: String,
    val headshotUrl: String,
    val teamEntity: TeamEntity,
    val role: PlayerRole,
    val country: CountryEntity,
    var isSelected: Boolean = false,
    var isSelectedForCurrentPosition: Boolean = false,
    var positionLabelResId: Int,
    var isCaptain: Boolean = false
)
