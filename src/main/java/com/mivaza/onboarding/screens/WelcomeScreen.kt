/*
 * Shows the favourite-team step. The presenter fills a radio group with teams, and each button
 * carries its FanItem in its tag. Continue reads the checked button back to save that team, or
 * goes straight to login when none is checked.
 */
package com.mivaza.onboarding.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.model.capture.FanItem
import com.mivaza.onboarding.OnBoardingNavigator
import com.mivaza.onboarding.R

/**
 * First step: the favourite team. Continuing with no team chosen saves nothing.
 */
class WelcomeScreen : BaseMvpController<WelcomeView>(null), WelcomeView {

    /**
     * Lazy, so createPresenter and the click handler share one presenter instance.
     */
    private val welcomePresenter by lazy {
        WelcomePresenter(AppDependencies.allTeamsUseCase, AppDependencies.saveFavouriteUseCase)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_onboarding_welcome, container, false)

    override fun createPresenter(): BasePresenter<WelcomeView> = welcomePresenter

    override fun bindView(view: View) {
        super.bindView(view)
        view.findViewById<View>(R.id.btnContinue).setOnClickListener {
            val teams = view.findViewById<RadioGroup>(R.id.rgTeams)
            // With nothing checked the id is View.NO_ID, for which findViewById returns null, so
            // team is null.
            val team = teams.findViewById<View>(teams.checkedRadioButtonId)?.tag as FanItem?
            if (team == null) showLogin() else welcomePresenter.saveFavourite(team)
        }
    }

    override fun showTeams(teams: Collection<FanItem>) {
        view?.findViewById<RadioGroup>(R.id.rgTeams)?.apply {
            // A repeated emission replaces the buttons rather than adding more.
            removeAllViews()
            teams.forEach { team ->
                addView(RadioButton(context).apply {
                    // A fresh id per button lets checkedRadioButtonId be looked up back to that
                    // button.
                    id = ViewCompat.generateViewId()
                    text = team.name
                    tag = team
                    isChecked = team.userFavourite
                })
            }
        }
    }

    /**
     * The activity must implement OnBoardingNavigator, or the cast throws.
     */
    override fun showLogin() {
        (activity as OnBoardingNavigator).showLogin()
    }

    override fun setLoading(loading: Boolean) {
    }
}
