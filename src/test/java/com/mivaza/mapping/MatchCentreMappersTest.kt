/*
 * Checks the three mappers behind the match centre tabs against hand-built feed fixtures.
 * EventMapper turns events into commentary lines, LineupMapper pairs home and away players into
 * rows, and MatchStatsMapper groups team match stats into ordered sections. The sections use
 * contested percentages, basic counts and won-out-of-total comparisons.
 */
package com.mivaza.mapping

import com.mivaza.data.R
import com.mivaza.data.model.CommentaryEntity
import com.mivaza.data.model.Stat
import com.mivaza.data.model.TeamRes
import com.mivaza.model.FixturesResult
import com.mivaza.model.LineupItem
import com.mivaza.model.SoticEvent
import com.mivaza.model.SoticTeam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules behind the match centre's Commentary, Line-ups and Match Data tabs. */
class MatchCentreMappersTest {

    /**
     * The away team is put into the map before the home team, so a mapper that took the first
     * entry as home would fail; the sides must be told apart some other way, such as by type.
     */
    private fun fixture(home: SoticTeam, away: SoticTeam, events: List<SoticEvent>? = null) =
        FixturesResult(id = "1", teams = mapOf("b" to away, "a" to home), events = events)

    @Test
    fun commentaryTakesTheFirstFixturesEventsThatHaveText() {
        // Events with an empty or null description are expected to be dropped. A numeric minute is
        // parsed ("0" gives 0), and a non-numeric one such as "HT" gives null.
        val events = listOf(
            SoticEvent(minutes = "0", desc = "Kick-off"),
            SoticEvent(minutes = "HT", desc = "Half-time"),
            SoticEvent(minutes = "12", desc = ""),
            SoticEvent(minutes = "14", desc = null)
        )
        // A second fixture follows in the list; its event must not appear, since commentary comes
        // from the first fixture only.
        val other = fixture(SoticTeam(), SoticTeam(), listOf(SoticEvent(minutes = "1", desc = "Other match")))
        assertEquals(
            listOf(CommentaryEntity(0, "Kick-off"), CommentaryEntity(null, "Half-time")),
            EventMapper().extractEvents(listOf(fixture(SoticTeam(), SoticTeam(), events), other)).toList()
        )
    }

    @Test
    fun lineUpsPairPlayersByPositionInNumericOrder() {
        fun player(id: String, position: String) = LineupItem(playerid = id, firstname = "F$id", surname = "S$id", position = position)
        // Positions are strings and listed out of order; home has 16, which away lacks, and away
        // has 3, which home lacks.
        val home = SoticTeam(type = "a", id = "43", lineups = listOf(player("h10", "10"), player("h2", "2"), player("h1", "1"), player("h16", "16")))
        val away = SoticTeam(type = "b", id = "40", lineups = listOf(player("a1", "1"), player("a2", "2"), player("a10", "10"), player("a3", "3")))
        val rows = LineupMapper(TeamMapper(), TeamSelector()).buildLineups(listOf(fixture(home, away)))

        // Rows are ordered by position as a number (1, 2, 10, 16), not as text, which would give
        // 1, 10, 16, 2. The rows follow the home side's positions, so away position 3 has no row.
        assertEquals(listOf(1, 2, 10, 16), rows.map { it.position })
        // Home player 16 has no away partner, so that row's away player has no id.
        assertEquals(listOf("h1" to "a1", "h2" to "a2", "h10" to "a10", "h16" to null), rows.map { it.homePlayer.id to it.awayPlayer.id })
        assertEquals("Fa10" to "Sa10", rows.elementAt(2).awayPlayer.let { it.firstName to it.lastName })
        // The home team is resolved from id 43 and the away team from id 40.
        assertTrue(rows.first().homePlayer.team is TeamRes.France && rows.first().awayPlayer.team is TeamRes.Ireland)
    }

    @Test
    fun matchStatsSectionsAndTheirPercentageRules() {
        val mapper = MatchStatsMapper(TeamSelector(), StatsMapper(), PercentageContestedMapper(), PercentageComparisonMapper())
        val home = SoticTeam(type = "a", matchstats = mapOf(
            "Possession (%)" to "52", "tries" to "2", "Points Scored per Visit to 22" to "2.8",
            "goal-conversion-rate" to "2 / 1", "Rucks won" to "94", "Rucks lost" to "7", "lineout-won" to "13", "linout-lost" to "1"
        ))
        val away = SoticTeam(type = "b", matchstats = mapOf(
            "Possession (%)" to "48", "tries" to "3", "goal-conversion-rate" to "0/0", "Rucks won" to "81", "Rucks lost" to "2"
        ))
        // Home has every stat the test reads; away lacks "Points Scored per Visit to 22" and the
        // lineout stats, which must turn into zeros.
        val sections = mapper.mapMatchStats(listOf(fixture(home, away)))

        // Every section appears in a fixed order, even though only some of them have stats in the
        // input.
        assertEquals(
            listOf(R.string.match_stats_possession, R.string.match_stats_territory, R.string.match_stats_attack,
                R.string.match_stats_defence, R.string.match_stats_kicking, R.string.match_stats_set_piece,
                R.string.match_stats_discipline),
            sections.keys.toList()
        )
        // Possession is a contested percentage with the two sides' shares kept as floats.
        assertEquals(listOf(Stat.PercentageContestedStat(R.string.stat_possession, 52f, 48f)), sections[R.string.match_stats_possession])
        val attack = sections.getValue(R.string.match_stats_attack)
        assertEquals(Stat.BasicStat(R.string.stat_tries, 2, 3), attack.first())
        // The sixth attack stat is points per visit to the 22. Home's "2.8" and away's missing
        // value both come out as 0.
        assertEquals(Stat.BasicStat(R.string.stat_points_per_22_visit, 0, 0), attack[5])
        // A won/total comparison: 94 won plus 7 lost gives 94 of 101 for home, and 81 plus 2 gives
        // 81 of 83 for away.
        assertEquals(Stat.PercentageComparisonStat(R.string.stat_rucks, 94, 101, 81, 83), attack.last())
        // "2 / 1" is split on the slash into made and missed, giving 2 of 3, spaces and all; "0/0"
        // gives 0 of 0.
        assertEquals(Stat.PercentageComparisonStat(R.string.stat_conversions, 2, 3, 0, 0), sections.getValue(R.string.match_stats_kicking).first())
        // Lineouts add won and lost in the same way: 13 won plus 1 lost gives 13 of 14. Away has
        // neither stat, so it gets 0 of 0.
        assertEquals(Stat.PercentageComparisonStat(R.string.stat_lineouts, 13, 14, 0, 0), sections.getValue(R.string.match_stats_set_piece).first())

        // A fixture the feed does not have gives all-zero stats rather than an error.
        val empty = mapper.mapMatchStats(emptyList())
        assertEquals(Stat.PercentageComparisonStat(R.string.stat_rucks, 0, 0, 0, 0), empty.getValue(R.string.match_stats_attack).last())
    }
}
