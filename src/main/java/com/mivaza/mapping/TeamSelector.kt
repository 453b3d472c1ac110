package com.mivaza.mapping

import com.mivaza.model.FixturesResult
import com.mivaza.model.SoticTeam

class TeamSelector {
    // Team of type "b", or the last team when none is marked
    fun findTeamTypeB(soticFixturesResult: FixturesResult): SoticTeam? {
        // Null teams gives null, but an empty map throws NoSuchElementException from last(). With
        // one unmarked team, both finders return it.
        return soticFixturesResult.teams?.values?.firstOrNull { it.type == "b" } ?: soticFixturesResult.teams?.values?.last()
    }

    // Team of type "a", or the first team when none is marked
    fun findTeamTypeA(soticFixturesResult: FixturesResult): SoticTeam? {
        // first() also throws on an empty map.
        return soticFixturesResult.teams?.values?.firstOrNull { it.type == "a" } ?: soticFixturesResult.teams?.values?.first()
    }
}
