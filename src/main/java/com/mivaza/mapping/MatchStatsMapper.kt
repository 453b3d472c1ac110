/*
 * Assembles match statistics into sections keyed by section-title string resources. mapMatchStats
 * takes the home and away teams from the first fixture through the team selector. Each private
 * builder then pairs a label resource with the raw key used in a team's matchstats. It passes both
 * teams to one of three mappers: StatsMapper for plain counts, PercentageComparisonMapper for
 * part-of-total figures and PercentageContestedMapper for shares between the teams. The section
 * lists are rebuilt on every call, and the class keeps no state beyond its injected collaborators.
 */
package com.mivaza.mapping

import com.mivaza.data.R
import com.mivaza.model.FixturesResult
import com.mivaza.model.SoticTeam
import com.mivaza.data.model.Stat

class MatchStatsMapper(
    private val teamResolver: TeamSelector,
    private val basicMapper: StatsMapper,
    private val percentageContestedMapper: PercentageContestedMapper,
    private val percentageComparisonMapper: PercentageComparisonMapper
) {

    /**
     * Ruck totals are appended to the end of the attack section, so they appear after mauls won
     * rather than in a section of their own.
     */
    private fun getAttackStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            basicMapper.createStatsPair(R.string.stat_tries, "tries", home, away),
            basicMapper.createStatsPair(R.string.stat_line_breaks, "line-break", home, away),
            basicMapper.createStatsPair(R.string.stat_tackle_breaks, "Tackle Break", home, away),
            basicMapper.createStatsPair(R.string.stat_offloads, "off-loads", home, away),
            basicMapper.createStatsPair(R.string.stat_passes_made, "passes-made", home, away),
            basicMapper.createStatsPair(R.string.stat_points_per_22_visit, "Points Scored per Visit to 22", home, away),
            basicMapper.createStatsPair(R.string.stat_mauls_won, "Mauls won", home, away)
        ) + (getRucksStats(home, away))

    private fun getDefenceStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            basicMapper.createStatsPair(R.string.stat_tackles_made, "tackles-made", home, away),
            basicMapper.createStatsPair(R.string.stat_tackles_missed, "tackles-missed", home, away),
            basicMapper.createStatsPair(R.string.stat_tackle_completion, "tackle-completion", home, away),
            basicMapper.createStatsPair(R.string.stat_dominant_tackles, "Dominant Tackle", home, away),
            basicMapper.createStatsPair(R.string.stat_turnovers_won, "turnovers-won", home, away)
        )

    private fun getDisciplineStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            basicMapper.createStatsPair(R.string.stat_penalties_conceded, "Total Penalties Conceded", home, away),
            basicMapper.createStatsPair(R.string.stat_yellow_cards, "yellow-card", home, away),
            basicMapper.createStatsPair(R.string.stat_red_cards, "red-card", home, away)
        )

    /**
     * Kicking stats arrive as single strings such as "3 / 5" and are split on the slash;
     * getStatPair turns the two parts into a made count and a total.
     */
    private fun getRatioStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            percentageComparisonMapper.getStatPair(R.string.stat_conversions, "goal-conversion-rate", "/", home, away),
            percentageComparisonMapper.getStatPair(R.string.stat_penalty_goals, "goal-penalty-rate", "/", home, away),
            percentageComparisonMapper.getStatPair(R.string.stat_drop_goals, "goal-drop-rate", "/", home, away)
        )

    private fun getPossessionStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            percentageContestedMapper.getPercentageStat(R.string.stat_possession, "Possession (%)", home, away)
        )

    /**
     * Rucks won and lost are separate keys, and the total shown is their sum: 40 won and 3 lost
     * gives 40 of 43.
     */
    private fun getRucksStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            percentageComparisonMapper.getStatSum(
                R.string.stat_rucks, listOf("Rucks won", "Rucks lost"),
                home, away
            )
        )

    /**
     * Lineouts and scrums each pair a won key with a lost key, so every stat reports won against
     * won plus lost for both teams.
     */
    private fun getSetPieceStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            percentageComparisonMapper.getStatSum(
                R.string.stat_lineouts, listOf("lineout-won", "linout-lost"),
                home, away
            ),
            percentageComparisonMapper.getStatSum(
                R.string.stat_scrums, listOf("scrum-won", "scrum-lost"),
                home, away
            )
        )

    private fun getTerritoryStats(home: SoticTeam?, away: SoticTeam?) =
        listOf(
            percentageContestedMapper.getPercentageStat(R.string.stat_territory, "Territory", home, away)
        )

    fun mapMatchStats(result: List<FixturesResult>): Map<Int, List<Stat>> {
        // Only the first fixture is read. An empty list leaves both teams null, and the null teams
        // are still passed to every mapper; the percentage mappers turn them into zeros.
        val fixture = result.firstOrNull()
        val home = fixture?.let { teamResolver.findTeamTypeA(it) }
        val away = fixture?.let { teamResolver.findTeamTypeB(it) }
        // mapOf keeps insertion order, so sections iterate as listed: possession, territory,
        // attack, defence, kicking, set piece, discipline.
        return mapOf(
            R.string.match_stats_possession to getPossessionStats(home, away),
            R.string.match_stats_territory to getTerritoryStats(home, away),
            R.string.match_stats_attack to getAttackStats(home, away),
            R.string.match_stats_defence to getDefenceStats(home, away),
            R.string.match_stats_kicking to getRatioStats(home, away),
            R.string.match_stats_set_piece to getSetPieceStats(home, away),
            R.string.match_stats_discipline to getDisciplineStats(home, away)
        )
    }
}
