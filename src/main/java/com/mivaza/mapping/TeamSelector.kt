package com.mivaza.mapping

import com.mivaza.model.FixturesResult
import com.mivaza.model.SoticTeam

class TeamSelector {
    // Team of type "b", or the last team when none is marked
    fun findTeamTypeB(soticFixturesResult: FixturesResult): SoticTeam? {
        // Null teams or an empty map give null. With one unmarked team, both finders return it.
        return soticFixturesResult.teams?.values?.firstOrNull { it.type == "b" } ?: soticFixturesResult.teams?.values?.lastOrNull()
    }

    // Team of type "a", or the first team when none is marked
    fun findTeamTypeA(soticFixturesResult: FixturesResult): SoticTeam? {
        // An empty map gives null here too.
        return soticFixturesResult.teams?.values?.firstOrNull { it.type == "a" } ?: soticFixturesResult.teams?.values?.firstOrNull()
    }
}
