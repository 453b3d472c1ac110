/*
 * Converts a squad response into player entities. mapFrom walks every response player, requires a
 * team, converts it with the team mapper and derives a label resource from the position code. It
 * passes these to createPlayer, which requires an id and fills in role and country through the
 * other two mappers. One player lacking a team or an id throws, which fails the whole list.
 */
package com.mivaza.greatestxv.di.repository

import app.common.Converter
import com.mivaza.core.constants.CompetitionNames
import com.mivaza.greatestxv.di.store.TeamResponseMapper
import com.mivaza.greatestxv.squad.response.SquadResponse
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.entity.TeamEntity
import java.util.Locale

class SquadEntityMapper(
    private val playerRoleEntityMapper: PlayerRoleEntityMapper,
    private val teamEntityMapper: TeamResponseMapper,
    private val countryEntityMapper: CountryEntityMapper
) : Converter<SquadResponse, List<SquadPlayerEntity>>() {

    private fun createPlayer(
        id: Long?,
        name: String?,
        team: TeamEntity,
        positionCode: String?,
        positionLabelResId: Int,
        headshotUrl: String
    ): SquadPlayerEntity {

        if (id == null) {
            throw IllegalAccessException("Player doesn't have and abbreviationId")
        }

        // A missing name becomes an empty string, and the country is derived from the team's
        // abbreviationId rather than from a player field.
        return SquadPlayerEntity(
            id,
            name ?: "",
            headshotUrl,
            team,
            playerRoleEntityMapper.mapFrom(positionCode),
            countryEntityMapper.mapFrom(team.abbreviationId),
            positionLabelResId = positionLabelResId)
    }

    private fun mapPositionToLabelResId(positionCode: String?): Int {
        // Uses the same case-insensitive codes as the role mapper, but BR and FL keep distinct
        // labels, and null or unknown codes give POSITION_UNKNOWN here where the role mapper gives
        // Coach.
        return when (positionCode?.uppercase(Locale.ENGLISH)) {
            "BR" -> CompetitionNames.POSITION_BR
            "CE" -> CompetitionNames.POSITION_CE
            "FB" -> CompetitionNames.POSITION_FB
            "FH" -> CompetitionNames.POSITION_FH
            "FL" -> CompetitionNames.POSITION_FL
            "HK" -> CompetitionNames.POSITION_HK
            "N8" -> CompetitionNames.POSITION_N8
            "PR" -> CompetitionNames.POSITION_PR
            "SH" -> CompetitionNames.POSITION_SH
            "SR" -> CompetitionNames.POSITION_SR
            "WI" -> CompetitionNames.POSITION_WI
            "FWD" -> CompetitionNames.POSITION_FWD
            else -> CompetitionNames.POSITION_UNKNOWN
        }
    }

    override fun mapFrom(from: SquadResponse): List<SquadPlayerEntity> {
        return from.players.map {
            val team = it.team ?: throw RuntimeException("Missing team!")

            createPlayer(
                it.id,
                it.playerName,
                teamEntityMapper.map(team),
                it.positionCode,
                mapPositionToLabelResId(it.positionCode),
                it.headshot?.url ?: ""
            )
        }
    }
}
