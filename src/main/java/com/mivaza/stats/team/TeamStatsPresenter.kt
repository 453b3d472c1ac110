/*
 * Loads the team stats for one stat id and pushes them to a TeamStatsView. Each refresh marks the
 * view as loading, then subscribes to the repository on the I/O scheduler and observes on the
 * main-thread scheduler, so the view callbacks run on the main thread. Every emission is shown.
 */
package com.mivaza.stats.team

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.app.stats.TeamStatsEntity
import com.mivaza.data.repository3.TeamStatsRepository

class TeamStatsPresenter(
        private val statId: String,
        private val schedulerProvider: SchedulerProvider,
        private val statsRepository: TeamStatsRepository
) : BasePresenter<TeamStatsView>() {


    private fun loadStats() {
        val observer = statsRepository.getTeamStats(statId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingSubscriber<Collection<TeamStatsEntity>>() {

                    // Loading is turned off here and in onError, so it ends however the stream
                    // finishes; with a null view nothing happens.
                    override fun onComplete() {
                        view?.setLoading(false)

                    }

                    override fun onNext(t: Collection<TeamStatsEntity>) {
                        view?.showStats(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showErrorSnackbar(true)
                        view?.setLoading(false)

                    }
                })

        addDisposable(observer)
    }

    /**
     * Refreshing ignores the flag and always reloads.
     */
    override fun setRefreshing(refreshing: Boolean) {
        view?.setLoading(true)
        loadStats()
    }
}
