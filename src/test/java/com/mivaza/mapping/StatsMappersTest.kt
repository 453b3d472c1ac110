/*
 * Checks the competition stats mappers on one shared StatsResult. CompetitionStatsMapper lists the
 * stats a competition offers, in the app's order, with a label, a category and whether players,
 * teams or both are ranked. PlayerStatMapper and TeamStatMapper turn one stat into leaderboard
 * rows, where tied values share a rank.
 */
package com.mivaza.mapping

import com.mivaza.app.stats.StatType
import com.mivaza.app.stats.StatsCategory
import com.mivaza.data.R
import com.mivaza.data.response.sotic.CompetitionStats
import com.mivaza.data.response.sotic.PlayerDetails
import com.mivaza.data.response.sotic.PlayerStat
import com.mivaza.data.response.sotic.StatsResult
import com.mivaza.data.response.sotic.TeamDetails
import com.mivaza.data.response.sotic.TeamStat
import com.mivaza.data.response.sotic.TotalStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StatsMappersTest {

    private val teams = TeamMapper()

    private fun player(value: String, id: String, surname: String, team: String) =
        PlayerStat("Player", value, PlayerDetails(playerId = id, firstname = "F$id", surname = surname), TeamDetails(tmnmTeamId = team))

    private fun team(value: String, id: String) = TeamStat("Team", value, TeamDetails(tmnmTeamId = id))

    /**
     * One competition, "70", with four stats in feed order: tackles (teams and players), tries
     * (players only, two tied at rank "1"), scrums_success (teams only) and metres (teams only,
     * two tied at rank "2").
     */
    private val result = StatsResult(mapOf("70" to CompetitionStats("70", linkedMapOf(
        "tackles" to TotalStats(teams = mapOf("1" to listOf(team("90", "41"))), players = mapOf("1" to listOf(player("30", "1", "A", "41")))),
        "tries" to TotalStats(
            players = linkedMapOf(
                "1" to listOf(player("4", "7", "Ardfinnan", "40"), player("4", "8", "Cefnllys", "42")),
                "2" to listOf(player("1", "9", "Oakhurst", "39"))
            )
        ),
        "scrums_success" to TotalStats(teams = mapOf("1" to listOf(team("5", "43")))),
        "metres" to TotalStats(teams = linkedMapOf("1" to listOf(team("700", "43")), "2" to listOf(team("650", "44"), team("650", "42"))))
    ))))

    @Test
    fun competitionStatsAreListedInTheAppsOrderWithCategoryLabelAndTypes() {
        val stats = CompetitionStatsMapper().buildStats(result, "70")
        // The order is the app's own (metres, tries, tackles), not the feed's insertion order, and
        // scrums_success is not listed at all.
        assertEquals(listOf("metres", "tries", "tackles"), stats.map { it.statId })
        assertEquals(listOf(R.string.metres, R.string.tries, R.string.tackles), stats.map { it.nameRes })
        assertEquals(listOf(StatsCategory.ATTACKING, StatsCategory.ATTACKING, StatsCategory.DEFENDING), stats.map { it.category })
        // The types reflect which rankings a stat carries: metres has only teams, tries has only
        // players, and tackles has both, with players first.
        assertEquals(
            listOf(listOf(StatType.TEAMS), listOf(StatType.PLAYERS), listOf(StatType.PLAYERS, StatType.TEAMS)),
            stats.map { it.statTypes }
        )
        // A competition id missing from the result gives no stats rather than an error.
        assertTrue(CompetitionStatsMapper().buildStats(result, "71").isEmpty())
    }

    @Test
    fun leaderboardsGiveTiedEntriesTheSameRank() {
        val players = PlayerStatMapper(teams).toPlayerStats(result, "70", "tries")
        // The rank comes from the feed's rank key, so the two players under "1" both get 1 and the
        // next player gets 2, not 3. Players within one rank keep the feed's order.
        assertEquals(listOf(1, 1, 2), players.map { it.position })
        assertEquals(listOf("4", "4", "1"), players.map { it.score })
        assertEquals(listOf("Ardfinnan", "Cefnllys", "Oakhurst"), players.map { it.player!!.lastName })
        assertEquals(listOf("F7", "F8", "F9"), players.map { it.player!!.firstName })
        assertEquals(listOf(teams.teamForId("40"), teams.teamForId("42"), teams.teamForId("39")), players.map { it.player!!.team })

        val teamRows = TeamStatMapper(teams).mapStats(result, "70", "metres")
        // The same holds for teams: 700 is rank 1, and the two 650s under "2" both get rank 2.
        assertEquals(listOf(1, 2, 2), teamRows.map { it.position })
        assertEquals(listOf("700", "650", "650"), teamRows.map { it.score })
        assertEquals(listOf(teams.teamForId("43"), teams.teamForId("44"), teams.teamForId("42")), teamRows.map { it.team })

        // Asking for the player leaderboard of a team-only stat, or the other way round, gives an
        // empty list.
        assertTrue(PlayerStatMapper(teams).toPlayerStats(result, "70", "metres").isEmpty())
        assertTrue(TeamStatMapper(teams).mapStats(result, "70", "tries").isEmpty())
    }
}
