/*
 * What the presenter can ask of a stats list screen, beyond LoadingView's members.
 */
package com.mivaza.statistics

import com.mivaza.core.LoadingView
import com.mivaza.app.stats.StatsEntity

interface StatsListView : LoadingView {
    fun showStatDetail(stat: StatsEntity)

    fun showStats(stats: Collection<StatsEntity>)
}
