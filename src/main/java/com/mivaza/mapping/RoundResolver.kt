/*
 * Picks the current round by grouping fixtures by round and checking each group in turn. A round
 * counts as current if it still has an upcoming or live fixture, or if its latest fixture date is
 * less than a day in the past.
 */
package com.mivaza.mapping

import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureStatus
import org.joda.time.DateTime

class RoundResolver {
    fun findCurrentRound(fixtures: Collection<FixtureEntity>): Int {
        val roundMap = mutableMapOf<Int, MutableList<FixtureEntity>>()
        fixtures.forEach {
            roundMap.getOrPut(it.round) { mutableListOf() } += it
        }
        var round = 1
        roundMap.forEach {
            var finished = true
            var lastDate: DateTime? = null
            it.value.forEach { f ->
                if (f.state == FixtureStatus.UPCOMING || f.state == FixtureStatus.LIVE)
                    // Any upcoming or live fixture keeps this round from counting as finished.
                    finished = false
                if (lastDate == null || f.date.isAfter(lastDate)) lastDate = f.date
            }
            round = it.key
            val now = DateTime.now()
            // Rounds are visited in the order they first appear in fixtures, not numerically. If
            // every round is finished, the last one visited is returned, and an empty input gives
            // 1.
            if (!finished || !now.isAfter(lastDate?.plusDays(1))) {
                return round
            }
        }
        return round
    }
}
