/*
 * Outcome of a selection check: valid, or short of a carried minimum.
 */
package com.mivaza.greatestxv.selection

sealed class SelectionResult {
    data class NotEnoughPlayers(val minimum: Int) : SelectionResult()
    object Valid : SelectionResult()
}
