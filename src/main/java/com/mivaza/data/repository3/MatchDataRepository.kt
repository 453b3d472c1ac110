package com.mivaza.data.repository3

import com.mivaza.data.model.Stat
import e.a.g_2

interface MatchDataRepository {
    /**
     * Results are keyed by Int; MatchDataUseCase applies no transformer to them.
     */
    fun getMatchData(fixtureId: String): g_2<Map<Int, List<Stat>>>
}
