package com.mivaza.stats.team

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingDisposableObserver
import com.mivaza.core.SchedulerProvider
import com.mivaza.app.stats.TeamStatsEntity
import com.mivaza.data.repository3.PlaylistRepository

class TeamStatsPresenter(
        private val statId: String,
        private val schedulerProvider: SchedulerProvider,
        private val statsRepository: PlaylistRepository
) : BasePresenter<TeamStatsView>() {


    /**
     * Every call starts a new subscription and registers it through addDisposable so the base
     * presenter can release it.
     */
    private fun loadStats() {
        val observer = statsRepository.getTeamStats(statId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingDisposableObserver<Collection<TeamStatsEntity>>() {

                    override fun onComplete() {
                        view?.setLoading(false)

                    }

                    override fun onNext(t: Collection<TeamStatsEntity>) {
                        view?.showStats(t)
                    }

                    // A failure must clear loading here too, as onComplete is not the only way the
                    // stream ends.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showErrorSnackbar(true)
                        view?.setLoading(false)

                    }
                })

        addDisposable(observer)
    }

    /**
     * Shows loading and starts a new request on every call, whatever the argument.
     */
    override fun setRefreshing(refreshing: Boolean) {
        view?.setLoading(true)
        loadStats()
    }
}
