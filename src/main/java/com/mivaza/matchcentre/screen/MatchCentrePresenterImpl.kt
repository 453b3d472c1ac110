/*
 * Loads match data for a fixture on the io scheduler, delivers it on the main thread, and passes
 * either the stats or a mapped error to the view. onLoadingStarted and onLoadingFinished override
 * BasePresenter hooks and switch the view's loading indicator on and off.
 */
package com.mivaza.matchcentre.screen

import com.mivaza.core.SchedulerProvider
import com.mivaza.core.base.BasePresenter
import com.mivaza.data.usecase.MatchDataUseCase

class MatchCentrePresenterImpl(
    private val view: MatchCentreView,
    private val getMatchDataUseCase: MatchDataUseCase,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), MatchCentrePresenter {

    override fun loadFixture(fixtureId: String) {
        val disposable = getMatchDataUseCase
            .getMatchData(fixtureId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainThreadScheduler)
            .trackObservable()
            .subscribe(
                { view.showEntities(it) },
                { view.onError(errorMapper.map(it)) }
            )
        disposable.addToComposite()
    }

    override fun onLoadingStarted() {
        view.setLoading(true)
    }

    override fun onLoadingFinished() {
        view.setLoading(false)
    }
}
