package com.mivaza.mapping

import com.mivaza.f.b.table.TableEntity
import com.mivaza.model.SoticRanking
import com.mivaza.model.SoticTableResult

class StandingsMapper(private val teamEntityMapper: TeamMapper) {

    /**
     * Only the first table result is read. An empty list or null rankings gives an empty list.
     */
    fun mapStandings(form: List<SoticTableResult>): Collection<TableEntity> {
        val standings = form.firstOrNull()?.rankings?.map { ranking: SoticRanking ->
            val losBonus = ranking.loseBonus?.toIntOrNull()
            val loseTries = ranking.tryBonus?.toIntOrNull()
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
                if (losBonus == null) "-" else "${losBonus + (loseTries ?: 0)}",
                ranking.points ?: "-",
            )
        }
        return standings?.sortedWith(StandingsComparator()) ?: emptyList()
    }

    class StandingsComparator : Comparator<TableEntity> {
        /**
         * Positions compare as numbers, so "2" sorts before "10"; "-" counts as no number and sorts
         * ahead of them.
         */
        override fun compare(first: TableEntity, second: TableEntity): Int {
            val t0 = first.position?.toIntOrNull()
            val t1 = second.position?.toIntOrNull()
            return compareValues(t0, t1)
        }
    }
}
