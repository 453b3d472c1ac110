/*
 * Maps a stats result into TeamStatsEntity rows, resolving each team through TeamMapper.
 */
package com.mivaza.mapping

import com.mivaza.data.response.sotic.StatsResult
import com.mivaza.data.response.sotic.TeamStat
import com.mivaza.app.stats.TeamStatsEntity

class TeamStatMapper(private val teamEntityMapper: TeamMapper)
{
    fun mapStat(order: Int, soticStat: TeamStat): TeamStatsEntity
    {
        val details = soticStat.details
        // A null details block passes a null id to teamForId.
        return TeamStatsEntity(order, soticStat.value, teamEntityMapper.teamForId(details?.tmnmTeamId))
    }

    /**
     * Stats in one group share an order, so groups holding two stats and then one stat get orders
     * 1, 1, 2.
     */
    fun mapStats(result: StatsResult, compId: String, statId: String): Collection<TeamStatsEntity>
    {
        // Any missing level along the competition and stat keys returns an empty list.
        val teams = result
                .competition
                ?.get(compId)
                ?.compStats
                ?.get(statId)
                ?.teams
                ?: return listOf()

        // each team group gets a 1-based order taken from its position in the map
        return teams.entries
                .mapIndexed { index, (_, v) -> v.map { mapStat(index + 1, it) } }
                .flatten()
    }
}
