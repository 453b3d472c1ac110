/*
 * Streams one fixture's match stats, grouped in lists under integer keys.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.Stat
import io.reactivex.Flowable

interface MatchDataRepository {
    fun getMatchData(fixtureId: String): Flowable<Map<Int, List<Stat>>>
}
