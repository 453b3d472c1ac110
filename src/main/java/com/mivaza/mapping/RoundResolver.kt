package com.mivaza.mapping

import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureStatus
import org.joda.time.DateTime

class RoundResolver {
    fun findLastRound(fixtures: Collection<FixtureEntity>): Int {
        val roundMap = mutableMapOf<Int, MutableList<FixtureEntity>>()
        // Starts at 1, so an empty collection returns round 1.
        var lastRound = 1
        fixtures.forEach {
            if (it.round > lastRound) {
                lastRound = it.round
            }
            roundMap.getOrPut(it.round) { mutableListOf() } += it
        }
        var round = 1
        // Rounds are visited in the order they first appear in the input, because mutableMapOf
        // keeps insertion order.
        roundMap.forEach {
            var last = true
            var nextDate: DateTime? = null
            it.value.forEach { f ->
                if (f.state == FixtureStatus.UPCOMING || f.state == FixtureStatus.LIVE)
                    // Any upcoming or live fixture keeps this round from counting as the last one.
                    last = false
                if (nextDate == null || f.date.isAfter(nextDate)) nextDate = f.date
            }
            round = it.key
            val now = DateTime.now()
            if (!last || !now.isAfter(nextDate?.plusDays(1))) {
                return round
            }
        }
        // If no round returned early, the round visited last is returned.
        return round
    }
}
