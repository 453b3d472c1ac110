/*
 * Pairs home and away players by lineup position for the first fixture result. It produces one row
 * per home lineup entry, sorted by position, and returns an empty list when there is no result.
 */
package com.mivaza.mapping

import com.mivaza.model.FixturesResult
import com.mivaza.data.model.LineupEntity
import com.mivaza.data.model.PlayerEntity

class LineupMapper(
    private val teamEntityMapper: TeamMapper,
    private val teamResolver: TeamSelector
) {

    fun buildLineups(result: List<FixturesResult>): Collection<LineupEntity> {
        val lineups = mutableListOf<LineupEntity>()
        result.firstOrNull()?.let {
            val homeTeam = teamResolver.findTeamTypeA(it)
            val awayTeam = teamResolver.findTeamTypeB(it)
            // Rows are driven by the home lineup alone. An away player at a position the home side
            // lacks never appears, and an unmatched position leaves the away player's id and names
            // null. Positions are compared as raw strings.
            homeTeam?.lineups?.forEach { lineup ->
                val position = lineup.position
                val lineupEntity = LineupEntity(
                    position = position?.toIntOrNull(),
                    homePlayer = PlayerEntity(
                        id = lineup.playerid,
                        firstName = lineup.firstname,
                        lastName = lineup.surname,
                        team = homeTeam.id.let { teamEntityMapper.teamForId(it) }
                    ),
                    awayPlayer = PlayerEntity(
                        id = awayTeam?.lineups?.find { it.position == position }?.playerid,
                        firstName = awayTeam?.lineups?.find { it.position == position }?.firstname,
                        lastName = awayTeam?.lineups?.find { it.position == position }?.surname,
                        team = awayTeam?.id.let { teamEntityMapper.teamForId(it) }
                    )
                )
                lineups.add(lineupEntity)
            }
        }
        // Rows with a null or non-numeric position sort first, because compareValues orders null
        // before any value.
        return lineups.sortedWith(PositionComparator())
    }

    /**
     * To allow the player lineup table to be sorted by position
     */
    class PositionComparator : Comparator<LineupEntity> {
        override fun compare(o1: LineupEntity?, o2: LineupEntity?) =
            compareValues(o1?.position, o2?.position)
    }

}
