/*
 * Holds one snapshot of a team selection: players keyed by an Int slot, its validation result,
 * submit flag, remaining count and optional captain.
 */
package com.mivaza.greatestxv.selection

import com.mivaza.greatestxv.entity.SquadPlayerEntity

import java.util.HashMap

/**
 * The internal constructor limits creating snapshots to this module.
 */
data class SelectedGreatestXVTeam internal constructor(
    val selectedPlayers: HashMap<Int, SquadPlayerEntity>,
    val isValid: SelectionResult,
    val isSubmittable: Boolean,
    val remainingPlayerCount: Int,
    val captain: SquadPlayerEntity?
) {

    val hasCaptain: Boolean
        get() = captain != null
}
