/*
 * Converts a team response into a TeamEntity keyed by its abbreviation id; a missing id becomes an
 * empty string rather than null.
 */
package com.mivaza.greatestxv.di.store

import com.mivaza.common.Converter
import com.mivaza.greatestxv.entity.TeamEntity
import com.mivaza.greatestxv.squad.response.SquadResponse

class TeamResponseMapper : Converter<SquadResponse.TeamResponse, TeamEntity>() {
    override fun map(from: SquadResponse.TeamResponse): TeamEntity {
        return TeamEntity(
            from.id.orEmpty()
        )
    }
}
