/*
 * Checks StandingsMapper on feed ranking tables. Only the first table becomes rows, sorted by
 * numeric position. Each row copies every column, adds total bonus points, and shows "-" for any
 * missing value.
 */
package com.mivaza.mapping

import com.mivaza.f.b.table.TableEntity
import com.mivaza.model.SoticRanking
import com.mivaza.model.SoticTableResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandingsMapperTest {

    private val teams = TeamMapper()
    private val mapper = StandingsMapper(teams)

    /**
     * Builds a ranking where only the team, the position and the two bonus columns vary. The other
     * values are fixed, so each row can be compared in full against one TableEntity.
     */
    private fun ranking(position: String, team: String, tryBonus: String?, loseBonus: String?) = SoticRanking(
        team, position, null, "5", "3", "1", "1", "120", "80", "40", "14", "9", tryBonus, loseBonus, "17"
    )

    @Test
    fun firstTableIsListedByPositionWithEveryColumnAndTheBonusPointsAdded() {
        val table = mapper.mapStandings(listOf(
            SoticTableResult(rankings = listOf(ranking("10", "44", "0", "1"), ranking("1", "40", "2", "1"), ranking("2", "41", null, "0"))),
            SoticTableResult(rankings = listOf(ranking("1", "42", "0", "0")))
        ))
        // The feed lists positions 10, 1, 2; sorting by number gives 1, 2, 10, where a text sort
        // would have put 10 before 2. Team 42 from the second table never appears.
        assertEquals(listOf("1", "2", "10"), table.map { it.position })
        assertEquals(listOf(teams.teamForId("40"), teams.teamForId("41"), teams.teamForId("44")), table.map { it.team })
        assertEquals(
            TableEntity(teams.teamForId("40"), "1", "5", "3", "1", "1", "120", "80", "40", "14", "9", "2", "1", "3", "17"),
            table.first()
        )
        // Total bonus is try bonus plus losing bonus: 2 + 1 = 3, 0 + 1 = 1, and a missing try
        // bonus with 0 losing bonus gives 0.
        assertEquals(listOf("3", "0", "1"), table.map { it.totalBonusPoints })
        // The missing try bonus is shown as "-", while the total above treats it as 0.
        assertEquals(listOf("2", "-", "0"), table.map { it.tryBonus })
    }

    @Test
    fun missingValuesShowDashesAndNoRankingsGiveNoRows() {
        val row = mapper.mapStandings(listOf(SoticTableResult(rankings = listOf(SoticRanking())))).single()
        // A ranking with no values at all still gives one row; the team is looked up with a null
        // id and every other column is "-".
        assertEquals(TableEntity(teams.teamForId(null), "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"), row)
        assertTrue(mapper.mapStandings(emptyList()).isEmpty())
        // A table without rankings gives no rows, just like having no tables.
        assertTrue(mapper.mapStandings(listOf(SoticTableResult())).isEmpty())
    }
}
