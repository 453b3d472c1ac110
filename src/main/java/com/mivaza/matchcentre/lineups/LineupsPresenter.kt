/*
 * Loads a fixture's lineups from the repository on the I/O scheduler, delivers them on the main
 * thread and caches the latest emission in lineups. setRefreshing decides between a fresh load and
 * replaying that cache. Attaching a view also starts listening for player-tap events and turns
 * them into navigation calls. Both subscriptions are registered through addDisposable.
 */
package com.mivaza.matchcentre.lineups

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.StringIdEvent
import com.mivaza.data.model.LineupEntity
import com.mivaza.data.repository3.LineupRepository

internal class LineupsPresenter(
    private val fixtureId: String?,
    private val schedulerProvider: SchedulerProvider,
    private val lineupsRepository: LineupRepository
) : BasePresenter<LineupsView>() {

    val lineups: MutableList<LineupEntity> = arrayListOf()

    /**
     * Nothing is requested when fixtureId is null.
     */
    private fun loadLineups() {
        fixtureId?.let {
            val disposable = lineupsRepository.getLineup(it)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingSubscriber<Collection<LineupEntity>>() {
                    override fun onNext(entities: Collection<LineupEntity>) {
                        // Each emission replaces the cache rather than appending to it, so
                        // repeated emissions never duplicate rows.
                        lineups.clear()
                        lineups.addAll(entities)
                        view?.showLineups(lineups)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors show the snackbar and stop the loading indicator; a successful
                        // stream stops it only on completion.
                        view?.showErrorSnackbar(true)
                        view?.setLoading(false)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.setLoading(false)
                    }
                })

            addDisposable(disposable)
        }
    }

    private fun subscribeToPlayerClicks() {

        // Lineup rows post StringIdEvent to EventBus when tapped, and this turns each event into
        // showPlayer.
        val disposable = EventBus.observeEvents(StringIdEvent::class.java)
            .subscribeWith(object : LoggingObserver<StringIdEvent>() {
                override fun onNext(event: StringIdEvent) {
                    view?.showPlayer(event.id)
                }
            })

        addDisposable(disposable)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // A forced refresh or an empty cache triggers a repository load; otherwise the cached list
        // is shown again and loading is cleared without contacting the repository.
        if (refreshing || lineups.size <= 0) {
            view?.setLoading(true)
            loadLineups()
        } else {
            view?.showLineups(lineups)
            view?.setLoading(false)
        }
    }

    override fun attachView(view: LineupsView) {
        super.attachView(view)
        subscribeToPlayerClicks()
    }

}
