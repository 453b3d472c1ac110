/*
 * Builds ranked player stat entries for one competition and stat id from a nested stats response.
 * Each entry's team is looked up by its team id.
 */
package com.mivaza.mapping

import com.mivaza.data.response.sotic.PlayerStat
import com.mivaza.data.response.sotic.StatsResult
import com.mivaza.data.model.PlayerEntity
import com.mivaza.app.stats.PlayerStatsEntity

class PlayerStatMapper(
    private val teamEntityMapper: TeamMapper
) {

    fun toPlayerStat(index: Int, soticStat: PlayerStat) = PlayerStatsEntity(
        index,
        soticStat.value,
        PlayerEntity(
            soticStat.details?.playerId,
            soticStat.details?.firstname,
            soticStat.details?.surname,
            teamEntityMapper.teamForId(soticStat.teamDetails?.tmnmTeamId)
        )
    )

    // Players are grouped by rank; every entry's position in the map gives their 1-based rank
    fun toPlayerStats(result: StatsResult, compId: String, statId: String): Collection<PlayerStatsEntity> =
        result.competition?.get(compId)?.compStats?.get(statId)?.players?.entries?.mapIndexed { i, entry ->
            entry.value.map {
                // Players in the same group share a rank, and the rank rises by one per group, so
                // two joint leaders are both 1 and the next player is 2. Any missing level of the
                // lookup path yields an empty list.
                toPlayerStat(i + 1, it)
            }
        }?.flatten() ?: emptyList()
}
