/*
 * Presenter contract: loadFixture fetches one fixture's stats; clearing comes from Clearable.
 */
package com.mivaza.matchcentre.screen

import com.mivaza.core.base.Clearable

interface MatchCentrePresenter : Clearable {
    fun loadFixture(fixtureId: String)
}
