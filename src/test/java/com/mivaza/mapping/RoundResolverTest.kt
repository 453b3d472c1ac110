/*
 * Checks how RoundResolver picks the current round from mapped fixtures. Dates are set relative to
 * now, so the outcome does not depend on when the test runs.
 */
package com.mivaza.mapping

import com.mivaza.data.model.TeamRes
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureHalf
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.fixtures.model.FixtureTeamScoreEntity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class RoundResolverTest {

    /**
     * All fixtures share one score entity, since only round, state and date matter to the
     * resolver.
     */
    private val team = FixtureTeamScoreEntity(TeamRes.England("1", 0, 0, 0, 0, 0, 0, 0), 0, 0, 0)

    /**
     * The id joins round and state, so two fixtures in the same round still get distinct ids.
     */
    private fun fixture(round: Int, state: FixtureStatus, date: DateTime) = FixtureEntity(
        "$round-$state", round, state, FixtureHalf.FIRST, date, null, 0, emptyList(), team, team, false
    )

    @Test
    fun roundWithAnUpcomingOrLiveMatchIsCurrent() {
        val fixtures = listOf(
            fixture(1, FixtureStatus.COMPLETE, DateTime.now().minusDays(10)),
            fixture(2, FixtureStatus.COMPLETE, DateTime.now().minusDays(3)),
            fixture(2, FixtureStatus.LIVE, DateTime.now()),
            fixture(3, FixtureStatus.UPCOMING, DateTime.now().plusDays(7))
        )
        // Round 2 still has a live match, so it is current, even though round 3 has an upcoming
        // one.
        assertEquals(2, RoundResolver().findCurrentRound(fixtures))
    }

    @Test
    fun finishedRoundStaysCurrentUntilADayAfterItsLastMatch() {
        val recent = listOf(
            fixture(1, FixtureStatus.COMPLETE, DateTime.now().minusHours(2)),
            fixture(2, FixtureStatus.UPCOMING, DateTime.now().plusDays(6))
        )
        // Round 1 ended two hours ago, so it still counts as current ahead of the upcoming round
        // 2.
        assertEquals(1, RoundResolver().findCurrentRound(recent))
        val allOver = listOf(
            fixture(1, FixtureStatus.COMPLETE, DateTime.now().minusDays(20)),
            fixture(2, FixtureStatus.COMPLETE, DateTime.now().minusDays(13))
        )
        // Once every round has ended and the last match is well past a day old (13 days here), the
        // last round played is current.
        assertEquals(2, RoundResolver().findCurrentRound(allOver))
    }
}
