package com.mivaza.matchcentre

import com.mivaza.core.LoadingView
import com.mivaza.fixtures.model.Broadcaster
import com.mivaza.fixtures.model.FixtureEntity

/**
 * Adds broadcaster list, loading and detail calls to LoadingView.
 */
interface MatchCentreView : LoadingView {
    fun showBroadcasters(broadcasters: Collection<Broadcaster>)
    fun showLoading()
    fun showMatchDetail(fixture: FixtureEntity)
}
