/*
 * Builds FixtureEntity values by combining sotic fixture results with pulse fixtures. mapFixtures
 * goes through each sotic fixture and looks up the pulse fixture with the same id. It then chooses
 * a date using the three parsers and derives status, venue text and drawable, broadcasters, half
 * and scores. TeamSelector picks the two teams, TeamMapper resolves team entities and
 * BroadcasterMapper resolves logos. An entity is emitted only when the fixture id and both team
 * ids are present.
 */
package com.mivaza.mapping

import com.mivaza.data.R
import com.mivaza.instagram.PulseFixturesResult
import com.mivaza.model.FixturesResult
import com.mivaza.fixtures.model.Broadcaster
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureHalf
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.fixtures.model.FixtureTeamScoreEntity
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * This mapper merges the sotic fixtures with the pulse fixtures. The sotic fixture supplies the status, venue,
 * broadcasters, teams and scores; the pulse fixture with the same id supplies a fallback timestamp.
 */
class FixtureMapper(
    private val teamEntityMapper: TeamMapper,
    private val broadcasterEntityMapper: BroadcasterMapper,
    private val teamResolver: TeamSelector
) {

    /**
     * Matches the full "name, location" text built in mapFixtures. A null venue, a venue with no
     * location or a differently worded one falls back to the Twickenham drawable.
     */
    private fun resolveVenueId(s: String?): Int = when (s) {
        "Stade de France, Paris" -> R.drawable.place_stade_de_france
        "Principality Stadium, Cardiff" -> R.drawable.place_cardiff
        "Stadio Olimpico, Rome" -> R.drawable.place_stadio_olimpico
        "BT Murrayfield, Edinburgh" -> R.drawable.place_murrayfield
        "Twickenham, London" -> R.drawable.place_twickenham
        "Aviva Stadium, Dublin" -> R.drawable.place_aviva
        else -> R.drawable.place_twickenham
    }

    /**
     * Returns def for null, empty or non-numeric text, so "7" gives 7 and "7a" gives def.
     */
    private fun parseIntOrDefault(s: String?, def: Int) = s?.toIntOrNull() ?: def

    /**
     * Expects a numeric offset such as +0000 right after the seconds. Null or empty text gives
     * null, while non-empty text in another shape makes parseDateTime throw instead of returning
     * null.
     */
    fun parseTimestamp(s: String?): DateTime? = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").let {
        if (!s.isNullOrEmpty()) it.parseDateTime(s) else null
    }

    /**
     * Date and time are joined with no separator to fit the combined pattern, and both are read as
     * UTC. A date alone gives midnight UTC, and a time without a date is ignored and gives null.
     * Malformed text throws.
     */
    fun parseDateAndTime(date: String?, time: String?): DateTime? {
        val dateAndTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyyHH:mm").withZoneUTC()
        val dateFormatter = DateTimeFormat.forPattern("dd/MM/yyyy").withZoneUTC()
        return when {
            !date.isNullOrEmpty() && !time.isNullOrEmpty() -> dateAndTimeFormatter.parseDateTime(date + time)
            !date.isNullOrEmpty() -> dateFormatter.parseDateTime(date)
            else -> null
        }
    }

    /**
     * Uses Joda's general ISO parser, which accepts partial forms such as a date alone and honours
     * any offset in the text. Null or empty text gives null, which lets the caller fall through to
     * the next source.
     */
    fun parseUtcTimestamp(s: String?): DateTime? = ISODateTimeFormat.dateTimeParser().let {
        if (!s.isNullOrEmpty()) it.parseDateTime(s) else null
    }

    fun mapFixtures(
        soticFixtures: List<FixturesResult>,
        pulseFixtures: List<PulseFixturesResult>
    ): Collection<FixtureEntity> = mutableListOf<FixtureEntity>().apply {
        // Each sotic fixture scans the pulse list by id, so the work grows with both list sizes.
        // When ids are duplicated, the first pulse match wins.
        soticFixtures.forEach { soticFixture ->
            val pulseFixture = pulseFixtures.firstOrNull { pf -> pf.id == soticFixture.id }

            /**
             * Order of preference:
             * 1. timeUTC (sotic fixture)
             * 2. timestamp (pulse fixture)
             * 3. Date + Time (sotic fixture)
             */
            val date: DateTime? = soticFixture.timeUTC?.let { parseUtcTimestamp(it) }
                ?: pulseFixture?.let { parseTimestamp(it.timestamp) }
                ?: parseDateAndTime(soticFixture.date, soticFixture.time)

            // A fixture whose time is empty but not null, and which still resolved a date, is
            // marked TBC. Any unrecognised or null status is treated as upcoming.
            val status = when (soticFixture.status) {
                "result" -> FixtureStatus.COMPLETE
                "fixture" -> if (soticFixture.time?.isEmpty() == true && date != null) FixtureStatus.TBC else FixtureStatus.UPCOMING
                "live" -> FixtureStatus.LIVE
                "cancelled" -> FixtureStatus.CANCELLED
                "postponed" -> FixtureStatus.POSTPONED
                else -> FixtureStatus.UPCOMING
            }

            // Either team may come back null, and the fixture is then dropped at the id check
            // below.
            val homeTeam = teamResolver.findTeamTypeA(soticFixture)
            val awayTeam = teamResolver.findTeamTypeB(soticFixture)

            //construct a readable location from the venue
            val location = soticFixture.venue?.let { v ->
                var location = v.name
                // The location is appended only when present, giving text such as "Twickenham,
                // London", which is the form resolveVenueId matches.
                if (!v.location.isNullOrEmpty()) {
                    location += ", ${v.location}"
                }
                location
            }

            // Completed fixtures carry no broadcasters. Codes are split on commas, and any code
            // BroadcasterMapper does not recognise is dropped rather than kept as Unknown.
            val broadcasters = if (status != FixtureStatus.COMPLETE) {
                soticFixture.broadcasters?.split(",")?.map {
                    broadcasterEntityMapper.toBroadcaster(it)
                }?.filter { it !is Broadcaster.Unknown }
            } else null

            // The fixture counts as being in its second half only when both teams have a numeric
            // halftime value. If either is missing it stays FIRST, and the missing halftime score
            // becomes 0.
            val typeATeamHalftime = homeTeam?.halftime?.toIntOrNull()
            val typeBTeamHalftime = awayTeam?.halftime?.toIntOrNull()
            val halftime = when {
                typeATeamHalftime == null || typeBTeamHalftime == null -> FixtureHalf.FIRST
                else -> FixtureHalf.SECOND
            }

            // Both currentScore and fullTimeScore are read from the fulltime field, with missing
            // or non-numeric text becoming 0.
            val id = soticFixture.id
            if (id != null && homeTeam?.id != null && awayTeam?.id != null) {
                // With no parsed date, date falls back to the current time and isDefaultDate is
                // set. An unparseable round defaults to 1.
                add(
                    FixtureEntity(
                        id = id,
                        round = soticFixture.round?.toIntOrNull() ?: 1,
                        state = status,
                        currentHalf = halftime,
                        date = date ?: DateTime.now(),
                        venueName = location,
                        venueDrawable = resolveVenueId(location),
                        broadcasters = broadcasters ?: emptyList(),
                        homeTeamScoreEntity = FixtureTeamScoreEntity(
                            team = homeTeam.id.let { teamEntityMapper.teamForId(it) },
                            currentScore = parseIntOrDefault(homeTeam.fulltime, 0),
                            halftimeScore = typeATeamHalftime ?: 0,
                            fullTimeScore = parseIntOrDefault(homeTeam.fulltime, 0)
                        ),
                        awayTeamScoreEntity = FixtureTeamScoreEntity(
                            team = awayTeam.id.let { teamEntityMapper.teamForId(it) },
                            currentScore = parseIntOrDefault(awayTeam.fulltime, 0),
                            halftimeScore = typeBTeamHalftime ?: 0,
                            fullTimeScore = parseIntOrDefault(awayTeam.fulltime, 0)
                        ),
                        isDefaultDate = date == null
                    )
                )
            }
        }
    }

}
