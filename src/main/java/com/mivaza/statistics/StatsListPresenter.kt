package com.mivaza.statistics

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingCompletableObserver
import com.mivaza.core.LoggingDisposableObserver
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.StatsIdEvent
import com.mivaza.app.stats.StatsCategory
import com.mivaza.app.stats.StatsEntity
import com.mivaza.data.repository.StatsRepository

class StatsListPresenter(val category: StatsCategory, private val schedulerProvider: SchedulerProvider, private val statsRepository: StatsRepository) : BasePresenter<StatsListView>() {

    override fun attachView(newView: StatsListView) {
        super.attachView(newView)

        // Clicks from every stats list arrive on the shared bus. The category check makes only
        // this tab's presenter open the detail. The disposable is released with the presenter's
        // others.
        addDisposable(EventBus.instance.observeEvents(StatsIdEvent::class.java)
                .S(object : LoggingCompletableObserver<StatsIdEvent>() {
                    override fun onNext(event: StatsIdEvent) {
                        if (event.statsEntity.category == category) {
                            view?.showStatDetail(event.statsEntity)
                        }
                    }
                }))
    }

    override fun setRefreshing(refreshing: Boolean) {
        view?.setLoading(true)
        // Each call starts a new load and adds its own disposable.
        loadStats()
    }

    private fun loadStats() {
        addDisposable(statsRepository.getStats(category)
                .O(schedulerProvider.ioScheduler)
                .D(schedulerProvider.mainThreadScheduler)
                .Q(object : LoggingDisposableObserver<Collection<StatsEntity>>() {
                    // The loading indicator is cleared on completion, not in onSuccess.
                    override fun onComplete() {
                        view?.setLoading(false)
                    }

                    // view? is used because the view may be detached by the time results arrive.
                    override fun onSuccess(stats: Collection<StatsEntity>) {
                        view?.showStats(stats)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The error path also stops the loading indicator, so the spinner does not
                        // stay on after a failure.
                        view?.showErrorSnackbar(true)
                        view?.setLoading(false)
                    }
                }))
    }

}
