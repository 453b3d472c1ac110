package com.mivaza.data.usecase

import com.mivaza.data.model.Stat
import com.mivaza.data.repository3.MatchDataRepository
import e.a.w

class MatchDataUseCase(private val matchDataRepository: MatchDataRepository) {

    fun getMatchData(fixtureId: String):w<Map<Int, List<Stat>>>{
        // Unlike the other use cases here, no transformer is applied.
        return matchDataRepository.getMatchData(fixtureId).s()
    }
}
