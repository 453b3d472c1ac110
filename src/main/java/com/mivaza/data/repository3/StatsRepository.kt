/*
 * Streams the collection of stats entities belonging to one StatsCategory.
 */
package com.mivaza.data.repository3

import com.mivaza.app.stats.StatsCategory
import com.mivaza.app.stats.StatsEntity
import io.reactivex.Flowable

interface StatsRepository {
    fun getStats(category: StatsCategory): Flowable<Collection<StatsEntity>>
}
