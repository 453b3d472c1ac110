/*
 * Holds a player's id, names and team, with data-class equality.
 */
package com.mivaza.data.model

data class PlayerEntity(
        val id: String?,
        val firstName: String?,
        val lastName: String?,
        val team: TeamRes
)
