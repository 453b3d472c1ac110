/*
 * Turns the stats block of one competition in a StatsResult into StatsEntity rows. Each row gets a
 * label string resource, an attacking or defending category and the kinds of breakdown (players,
 * teams) that the feed supplies for it. buildStats first indexes every feed key to an entity, then
 * walks statKeys, so the output follows that fixed order rather than the feed's map order. The two
 * String extension properties are pure lookups with fallbacks, and no mutable state is kept
 * between calls.
 */
package com.mivaza.mapping

import com.mivaza.app.stats.StatType
import com.mivaza.app.stats.StatsCategory
import com.mivaza.app.stats.StatsEntity
import com.mivaza.data.R
import com.mivaza.data.response.sotic.StatsResult

/**
 * Holds no mutable state; statKeys never changes, so one instance can serve any number of
 * buildStats calls.
 */
class CompetitionStatsMapper {
    // Order in which the competition stats are listed
    private val statKeys = listOf(
        "metres", "passes", "carries", "rucks_total", "rucks_won",
        "minutes_played_total", "defenders_beaten", "kicks_from_hand", "turnovers_conceded", "offloads",
        "lineouts_won", "clean_breaks", "scrums_total", "scrums_won", "lineouts_to_own_player", "offload",
        "total_tries", "rucks_lost", "lineouts_Lost", "throws_lost", "scrums_lost", "pen_offs", "tries",
        "bad_passes", "try_assist", "yellow_cards", "drop_goals_converted", "penalty_tries", "rucks_success",
        "penalty_goals", "conversion_goals", "missed_conversions", "lineout_won_steal", "pen_defs", "turnovers_won",
        "missed_tackles", "tackles", "total_tackle_attempts", "penalties_conceded", "missed_penalty_goals",
        "total_games"
    )

    /**
     * Returns an empty collection when competition is null, has no entry for compId, or that
     * entry's compStats is null. Matching between feed keys and statKeys is exact and
     * case-sensitive. A feed key that is not listed in statKeys is built but left out of the
     * result, and a listed key missing from the feed is skipped, so the result holds at most one
     * entity per statKeys entry.
     */
    fun buildStats(result: StatsResult, compId: String): Collection<StatsEntity> {
        val stats = arrayListOf<StatsEntity>()
        // Lets the second pass look entities up by key in statKeys order instead of the feed's own
        // order.
        val statsByKey = mutableMapOf<String, StatsEntity>()
        result.competition?.get(compId)?.compStats?.entries?.forEach { stat ->
            val statTypes = mutableListOf<StatType>()
            // PLAYERS goes in before TEAMS; when both breakdowns are null the list stays empty and
            // the entity is still built.
            if (stat.value.players != null) statTypes.add(StatType.PLAYERS)
            if (stat.value.teams != null) statTypes.add(StatType.TEAMS)

            statsByKey[stat.key] = StatsEntity(
                stat.key,
                stat.key.statLabelRes,
                stat.key.category,
                statTypes
            )
        }
        // Example: feed keys "tackles" then "metres" come out as [metres, tackles], because
        // "metres" is earlier in statKeys.
        statKeys.forEach { stat ->
            val entity = statsByKey[stat]
            if (entity != null) {
                stats.add(entity)
            }
        }
        return stats
    }

    /**
     * Keys named in neither branch, such as any key the feed adds later, fall to DEFENDING, the
     * same result as the explicit defending list.
     */
    private val String.category: StatsCategory
        get() = when (this) {
            "metres", "passes", "carries", "rucks_total", "rucks_won", "minutes_played_total", "defenders_beaten",
            "kicks_from_hand", "turnovers_conceded", "offloads", "lineouts_won", "clean_breaks", "scrums_total",
            "scrums_won", "lineouts_to_own_player", "offload", "total_tries", "rucks_lost", "lineouts_Lost",
            "throws_lost", "scrums_lost", "pen_offs", "tries", "bad_passes", "try_assist", "yellow_cards",
            "drop_goals_converted", "penalty_tries", "rucks_success", "penalty_goals", "conversion_goals",
            "missed_conversions", "scrums_success" -> StatsCategory.ATTACKING
            "lineout_won_steal", "pen_defs", "turnovers_won", "missed_tackles", "tackles", "total_tackle_attempts",
            "penalties_conceded", "missed_penalty_goals", "total_games" -> StatsCategory.DEFENDING
            else -> StatsCategory.DEFENDING
        }

    /**
     * Keys not matched here get R.string.stat_other. The key "lineouts_Lost" is matched with its
     * capital L and resolves to R.string.lineouts_lost.
     */
    private val String.statLabelRes: Int
        get() = when (this) {
            "metres" ->     R.string.metres
            "passes" ->     R.string.passes
            "carries" ->      R.string.carries
            "rucks_total" ->     R.string.rucks_total
            "rucks_won" ->     R.string.rucks_won
            "minutes_played_total" ->     R.string.minutes_played_total
            "defenders_beaten" ->    R.string.defenders_beaten
            "kicks_from_hand" ->        R.string.kicks_from_hand
            "turnovers_conceded" ->      R.string.turnovers_conceded
            "offloads" ->      R.string.offloads
            "lineouts_won" ->     R.string.lineouts_won
            "clean_breaks" ->     R.string.clean_breaks
            "scrums_total" ->     R.string.scrums_total
            "scrums_won" ->   R.string.scrums_won
            "lineouts_to_own_player" ->      R.string.lineouts_to_own_player
            "offload" ->      R.string.offload
            "total_tries" ->     R.string.total_tries
            "rucks_lost" ->     R.string.rucks_lost
            "lineouts_Lost" ->     R.string.lineouts_lost
            "throws_lost" ->      R.string.throws_lost
            "scrums_lost" ->      R.string.scrums_lost
            "pen_offs" ->       R.string.pen_offs
            "tries" ->     R.string.tries
            "bad_passes" ->      R.string.bad_passes
            "try_assist" ->      R.string.try_assist
            "yellow_cards" ->     R.string.yellow_cards
            "drop_goals_converted" ->     R.string.drop_goals_converted
            "penalty_tries" ->     R.string.penalty_tries
            "rucks_success" ->      R.string.rucks_success
            "penalty_goals" ->     R.string.penalty_goals
            "conversion_goals" ->     R.string.conversion_goals
            "missed_conversions" ->     R.string.missed_conversions
            "lineout_won_steal" ->       R.string.lineout_won_steal
            "pen_defs" ->       R.string.pen_defs
            "turnovers_won" ->     R.string.turnovers_won
            "missed_tackles" ->       R.string.missed_tackles
            "tackles" ->      R.string.tackles
            "total_tackle_attempts" ->       R.string.total_tackle_attempts
            "penalties_conceded" ->      R.string.penalties_conceded
            "missed_penalty_goals" ->      R.string.missed_penalty_goals
            "total_games" ->     R.string.total_games
            else -> R.string.stat_other
        }
}
