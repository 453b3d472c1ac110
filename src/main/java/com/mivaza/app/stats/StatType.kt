/*
 * Two kinds of statistics listing: team-based or player-based.
 */
package com.mivaza.app.stats

enum class StatType {
    TEAMS, PLAYERS
}
