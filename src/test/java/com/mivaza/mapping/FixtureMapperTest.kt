/*
 * Feeds raw feed fixtures through a FixtureMapper built from its real collaborators and checks the
 * mapped entities. The checks cover fixture state, the order of sources for kick-off time, scores,
 * half, venue, broadcasters and round. They also check which fixtures are dropped. Each test
 * builds inputs with fixture(), maps them in one call and looks results up by fixture id, so a
 * dropped fixture shows up as a missing key.
 */
package com.mivaza.mapping

import com.mivaza.data.R
import com.mivaza.data.model.TeamRes
import com.mivaza.fixtures.model.Broadcaster
import com.mivaza.fixtures.model.FixtureHalf
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.instagram.PulseFixturesResult
import com.mivaza.model.FixturesResult
import com.mivaza.model.SoticTeam
import com.mivaza.model.SoticVenue
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FixtureMapperTest {

    private val mapper = FixtureMapper(TeamMapper(), BroadcasterMapper(), TeamSelector())

    /**
     * Builds a feed fixture whose teams map is keyed by each team's id. The home side has type "a"
     * and the away side has type "b", and by default they are ids 41 and 44. The defaults give a
     * dated, timed, numbered round, so each test overrides only the field it checks.
     */
    private fun fixture(
        id: String,
        status: String? = "fixture",
        date: String? = "06/02/2027",
        time: String? = "14:15",
        timeUTC: String? = null,
        home: SoticTeam = SoticTeam(type = "a", id = "41"),
        away: SoticTeam = SoticTeam(type = "b", id = "44"),
        broadcasters: String? = null,
        venue: SoticVenue? = null,
        round: String? = "2"
    ) = FixturesResult(
        id = id, status = status, date = date, time = time, timeUTC = timeUTC, round = round, venue = venue,
        broadcasters = broadcasters, teams = mapOf(home.id.toString() to home, away.id.toString() to away)
    )

    /**
     * Maps all given fixtures together with the optional start-times feed, then keys the results
     * by id; a fixture the mapper drops is simply absent from the map.
     */
    private fun map(vararg fixtures: FixturesResult, pulse: List<PulseFixturesResult> = emptyList()) =
        mapper.mapFixtures(fixtures.toList(), pulse).associateBy { it.id }

    @Test
    fun stateFollowsTheFeedStatusAndAFixtureWithoutKickOffTimeIsTbc() {
        // Fixture 6 differs from 5 only in its empty time, so TBC must come from the missing
        // kick-off time and not from the status. "abandoned" is not one of the recognised
        // statuses, and the test expects it to fall back to UPCOMING.
        val states = map(
            fixture("1", "result"), fixture("2", "live"), fixture("3", "cancelled"), fixture("4", "postponed"),
            fixture("5", "fixture"), fixture("6", "fixture", time = ""), fixture("7", "abandoned")
        ).mapValues { it.value.state }
        assertEquals(
            mapOf(
                "1" to FixtureStatus.COMPLETE, "2" to FixtureStatus.LIVE, "3" to FixtureStatus.CANCELLED,
                "4" to FixtureStatus.POSTPONED, "5" to FixtureStatus.UPCOMING, "6" to FixtureStatus.TBC,
                "7" to FixtureStatus.UPCOMING
            ),
            states
        )
    }

    @Test
    fun kickOffComesFromUtcTimeThenTheStartTimesFeedThenDateAndTime() {
        val utc = DateTimeZone.UTC
        // Fixture 1 has both a UTC time and a start-times entry, fixture 2 has only a start-times
        // entry, fixture 3 has only date and time, and fixture 4 has nothing. Together they pin
        // down the order of precedence.
        val fixtures = map(
            fixture("1", timeUTC = "2027-02-06T14:15:00Z"),
            fixture("2"),
            fixture("3"),
            fixture("4", date = null, time = null),
            pulse = listOf(
                PulseFixturesResult("1", "2027-02-06T18:00:00+0000"),
                PulseFixturesResult("2", "2027-02-06T15:45:00+0100")
            )
        )
        // The UTC time wins for fixture 1: 14:15Z is kept even though the start-times feed says
        // 18:00.
        assertEquals(DateTime(2027, 2, 6, 14, 15, utc), fixtures.getValue("1").date.withZone(utc))
        // The start-times entry wins over date and time: 15:45 at +0100 is 14:45 UTC, not the
        // 14:15 given by the date and time fields.
        assertEquals(DateTime(2027, 2, 6, 14, 45, utc), fixtures.getValue("2").date.withZone(utc))
        assertEquals(DateTime(2027, 2, 6, 14, 15, utc), fixtures.getValue("3").date.withZone(utc))
        // A date parsed from the date and time fields is real, but with no date or time at all,
        // fixture 4 gets a placeholder date flagged by isDefaultDate.
        assertFalse(fixtures.getValue("3").isDefaultDate)
        assertTrue(fixtures.getValue("4").isDefaultDate)
    }

    @Test
    fun scoresHalfVenueBroadcastersAndSkippedFixtures() {
        // Fixture 1 is finished and fixture 2 is live with blank half-time scores. Fixture 3 has
        // an away team with no id, and fixture 4 has no teams at all; the last two are expected to
        // be dropped.
        val fixtures = map(
            fixture(
                "1", "result",
                home = SoticTeam(type = "a", id = "39", halftime = "17", fulltime = "31"),
                away = SoticTeam(type = "b", id = "42", halftime = "7", fulltime = "19"),
                broadcasters = "ITV,S4C", venue = SoticVenue(name = "Twickenham", location = "London")
            ),
            fixture(
                "2", "live",
                home = SoticTeam(type = "a", id = "43", halftime = "", fulltime = "3"),
                away = SoticTeam(type = "b", id = "40", halftime = "", fulltime = ""),
                broadcasters = "ITV,Sky, BBC,FR2", venue = SoticVenue(name = "Stade de France", location = "Paris"),
                round = "two"
            ),
            fixture("3", away = SoticTeam(type = "b", id = null)),
            // teams not yet announced
            FixturesResult(id = "4", status = "fixture", teams = emptyMap())
        )
        val finished = fixtures.getValue("1")
        // The finished match keeps full-time scores as the current scores and half-time scores
        // separately: home 31 (17 at the break), away 19 (7).
        assertEquals(listOf(31, 17, 19, 7), with(finished) {
            listOf(homeTeamScoreEntity.currentScore, homeTeamScoreEntity.halftimeScore,
                awayTeamScoreEntity.currentScore, awayTeamScoreEntity.halftimeScore)
        })
        assertEquals(FixtureHalf.SECOND, finished.currentHalf)
        // Broadcasters were given as "ITV,S4C", yet a finished match is expected to carry none.
        assertTrue(finished.broadcasters.isEmpty())
        // The home and away teams are resolved from the team ids 39 and 42.
        assertTrue(finished.homeTeamScoreEntity.team is TeamRes.England && finished.awayTeamScoreEntity.team is TeamRes.Wales)
        // The venue name joins name and location with ", ", and the venue also picks its own
        // drawable.
        assertEquals("Twickenham, London" to R.drawable.place_twickenham, finished.venueName to finished.venueDrawable)

        val live = fixtures.getValue("2")
        // Blank half-time scores mean the match is still in the first half; the finished match
        // above, with half-time scores, reported SECOND.
        assertEquals(FixtureHalf.FIRST, live.currentHalf)
        // An empty full-time score counts as 0, so the live score reads 3 to 0.
        assertEquals(3 to 0, live.homeTeamScoreEntity.currentScore to live.awayTeamScoreEntity.currentScore)
        // Of "ITV,Sky, BBC,FR2" only ITV and FR2 map to broadcasters; the other names are dropped,
        // and the feed's order is kept.
        assertEquals(listOf(Broadcaster.Itv(R.drawable.logo_itv), Broadcaster.Fr2(R.drawable.logo_fr2)), live.broadcasters)
        assertEquals("Stade de France, Paris" to R.drawable.place_stade_de_france, live.venueName to live.venueDrawable)
        // A round that is not a number ("two") is expected to map to round 1.
        assertEquals(1, live.round)

        assertFalse("3" in fixtures)
        assertFalse("4" in fixtures)
    }
}
