/*
 * Loads stats for one category and hands them to the attached list view. While a view is attached,
 * it also listens on the EventBus for stat taps and forwards only those for its own category.
 */
package com.mivaza.statistics

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.StatIdEvent
import com.mivaza.app.stats.StatsCategory
import com.mivaza.app.stats.StatsEntity
import com.mivaza.data.repository3.StatsRepository

class StatsListPresenter(val category: StatsCategory, private val schedulerProvider: SchedulerProvider, private val statsRepository: StatsRepository) : BasePresenter<StatsListView>() {

    override fun attachView(newView: StatsListView) {
        super.attachView(newView)

        addDisposable(EventBus.observeEvents(StatIdEvent::class.java)
                .subscribeWith(object : LoggingObserver<StatIdEvent>() {
                    override fun onNext(event: StatIdEvent) {
                        // The bus is shared, so presenters of other pages can see this tap too.
                        // This check keeps a page from opening another category's stat.
                        if (event.id.category == category) {
                            view?.showStatDetail(event.id)
                        }
                    }
                }))
    }

    override fun setRefreshing(refreshing: Boolean) {
        view?.setLoading(true)
        loadStats()
    }

    private fun loadStats() {
        // The stats are fetched on the io scheduler and delivered on the main thread. The
        // subscription is added to the presenter's disposables.
        addDisposable(statsRepository.getStats(category)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingSubscriber<Collection<StatsEntity>>() {
                    // The loading indicator is cleared on completion, not in onNext.
                    override fun onComplete() {
                        view?.setLoading(false)
                    }

                    // Each emission replaces the whole list on screen.
                    override fun onNext(stats: Collection<StatsEntity>) {
                        view?.showStats(stats)
                    }

                    // After an error onComplete does not run, so loading has to be cleared here as
                    // well.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showErrorSnackbar(true)
                        view?.setLoading(false)
                    }
                }))
    }

}
