/*
 * Validates a selection by size alone, returning NotEnoughPlayers with the minimum or Valid.
 */
package com.mivaza.greatestxv.selection

import com.mivaza.greatestxv.entity.SquadPlayerEntity

import java.util.HashMap

/*
 * Checks whether enough players have been selected for a team
 */
class SelectionValidator {

    fun validateSelection(
        players: HashMap<Int, SquadPlayerEntity>
    ): SelectionResult {
        // Counts map entries only, so fourteen entries fail and fifteen or more pass; which
        // players fill the slots is not checked.
        return if (players.size < MIN_PLAYER_COUNT) {
            SelectionResult.NotEnoughPlayers(MIN_PLAYER_COUNT)
        } else SelectionResult.Valid
    }

    private companion object {
        const val MIN_PLAYER_COUNT = 15
    }
}
