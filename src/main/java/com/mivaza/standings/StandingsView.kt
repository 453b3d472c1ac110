package com.mivaza.standings

import com.mivaza.core.LoadingView
import com.mivaza.f.b.table.TableEntity

/**
 * A [LoadingView] to display standings/leaderboard
 */
interface StandingsView : LoadingView {

    /**
     * Show standings view
     */
    fun showStandings()

    /**
     * Show list of team standings
     *
     * @param table a collection of [TableEntity]
     */
    fun showTable(table: Collection<TableEntity>)

}
