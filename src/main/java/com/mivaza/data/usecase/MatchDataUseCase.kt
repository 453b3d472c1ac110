/*
 * Takes only the repository stream's first emission as a Single; an empty stream ends in a
 * NoSuchElementException error.
 */
package com.mivaza.data.usecase

import com.mivaza.data.model.Stat
import com.mivaza.data.repository3.MatchDataRepository
import io.reactivex.Single

class MatchDataUseCase(private val matchDataRepository: MatchDataRepository) {

    fun getMatchData(fixtureId: String):Single<Map<Int, List<Stat>>>{
        return matchDataRepository.getMatchData(fixtureId).firstOrError()
    }
}
