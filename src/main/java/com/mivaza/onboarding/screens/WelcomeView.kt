/*
 * Calls WelcomePresenter makes: the team list, then the move to login.
 */
package com.mivaza.onboarding.screens

import com.mivaza.core.LoadingView
import com.mivaza.model.capture.FanItem

interface WelcomeView : LoadingView {
    fun showTeams(teams: Collection<FanItem>)

    fun showLogin()
}
