package com.mivaza.onboarding.screens

import com.mivaza.core.BasePresenter
import com.mivaza.data.usecase.AllTeamsUseCase
import com.mivaza.data.usecase.SaveFavouriteUseCase
import com.mivaza.model.capture.FanItem
import timber.log.Timber

/**
 * Lists the teams, with the saved favourite marked, and saves the chosen one.
 */
class WelcomePresenter(
    private val allTeamsUseCase: AllTeamsUseCase,
    private val saveFavouriteUseCase: SaveFavouriteUseCase
) : BasePresenter<WelcomeView>() {

    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun attachView(view: WelcomeView) {
        super.attachView(view)
        addDisposable(allTeamsUseCase.getAllTeams()
                .subscribe({ this.view?.showTeams(it) }, { Timber.e(it) }))
    }

    /**
     * Subscribes to the team's topic and stores it as the favourite, then moves on.
     */
    fun saveFavourite(team: FanItem) {
        addDisposable(saveFavouriteUseCase.saveFavourite(team)
                .subscribe({ view?.showLogin() }, { Timber.e(it) }))
    }
}
