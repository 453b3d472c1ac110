package com.mivaza.matchcentre

import com.mivaza.core.LoadingView
import com.mivaza.fixtures.model.Broadcaster
import com.mivaza.fixtures.model.FixtureEntity

/**
 * Adds match list, loading and detail calls to LoadingView.
 */
interface MatchCentreView : LoadingView {
    fun showMatches(matches: Collection<Broadcaster>)
    fun showLoading()
    fun showMatchDetail(fixture: FixtureEntity)
}
