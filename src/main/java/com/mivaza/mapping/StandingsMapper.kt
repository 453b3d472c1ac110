/*
 * Builds league table rows from the first table result only. Each ranking's team is resolved
 * through the injected TeamMapper, and any missing field is replaced with "-". The rows are then
 * ordered by StandingsComparator, which reads only the position text.
 */
package com.mivaza.mapping

import com.mivaza.f.b.table.TableEntity
import com.mivaza.model.SoticRanking
import com.mivaza.model.SoticTableResult

class StandingsMapper(private val teamEntityMapper: TeamMapper) {

    fun mapStandings(tableResults: List<SoticTableResult>): Collection<TableEntity> {
        // An empty tableResults list, or null rankings on the first result, ends as an empty list
        // through the fallback at the return.
        val standings = tableResults.firstOrNull()?.rankings?.map { ranking: SoticRanking ->
            val loseBonus = ranking.loseBonus?.toIntOrNull()
            // Example of the combined bonus value: loseBonus "2" and tryBonus "3" give "5". A
            // tryBonus that is missing or not a number counts as 0, giving "2". A loseBonus that
            // is missing or not a number gives "-" whatever tryBonus holds.
            val tryBonus = ranking.tryBonus?.toIntOrNull()
            val teamEntity = teamEntityMapper.teamForId(ranking.teamid)

            TableEntity(
                teamEntity,
                ranking.position ?: "-",
                ranking.played ?: "-",
                ranking.win ?: "-",
                ranking.draw ?: "-",
                ranking.lose ?: "-",
                ranking.ptsFor ?: "-",
                ranking.ptsAgainst ?: "-",
                ranking.ptsDiff ?: "-",
                ranking.tryFor ?: "-",
                ranking.tryAgainst ?: "-",
                ranking.tryBonus ?: "-",
                ranking.loseBonus ?: "-",
                if (loseBonus == null) "-" else "${loseBonus + (tryBonus ?: 0)}",
                ranking.points ?: "-",
            )
        }
        // sortedWith is stable, so rankings with equal or unparseable positions keep their feed
        // order.
        return standings?.sortedWith(StandingsComparator()) ?: emptyList()
    }

    class StandingsComparator : Comparator<TableEntity> {
        /**
         * Positions compare as numbers, so "2" sorts before "10"; "-" counts as no number and sorts
         * ahead of them.
         */
        override fun compare(first: TableEntity, second: TableEntity): Int {
            val firstPosition = first.position?.toIntOrNull()
            val secondPosition = second.position?.toIntOrNull()
            return compareValues(firstPosition, secondPosition)
        }
    }
}
