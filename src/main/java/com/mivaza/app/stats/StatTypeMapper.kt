/*
 * Converts stat types to integer ids and back; 0 is teams, 1 is players.
 */
package com.mivaza.app.stats

object StatTypeMapper {
    fun toId(statsType: StatType): Int {
        return when (statsType) {
            StatType.TEAMS -> 0
            StatType.PLAYERS -> 1
        }
    }

    fun fromId(id: Int): StatType {
        // Any other id throws.
        return when (id) {
            0 -> StatType.TEAMS
            1 -> StatType.PLAYERS
            else -> throw Exception("Id $id not implemented!")
        }
    }
}
