/*
 * Streams the lineup entries for one fixture, looked up by its id.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.LineupEntity
import io.reactivex.Flowable

interface LineupRepository {
    fun getLineup(fixtureId: String): Flowable<Collection<LineupEntity>>
}
