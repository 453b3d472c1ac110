/*
 * Turns competition-toggle events from the event bus into standings-table loads for the attached
 * view. While a view is attached, each event either asks the view to show standings for the id
 * "455" or fetches that competition's table from the repository. The fetch runs on the io
 * scheduler and delivers on the main thread, driving the view's loading flag, table display and
 * error snackbar. The last requested id is kept so that a refresh repeats the same request, and
 * every subscription is handed to addDisposable.
 */
package com.mivaza.standings

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.ToggleCompetitionEvent
import com.mivaza.f.b.table.TableEntity
import com.mivaza.data.repository3.TableRepository
import io.reactivex.functions.Consumer

class TablePresenter(private val schedulerProvider: SchedulerProvider,
                     private val tableRepository: TableRepository) : BasePresenter<StandingsView>() {

    /**
     * Stays null until the first event whose id is not "455", so setRefreshing does nothing before
     * that.
     */
    private var tableId: String? = null

    override fun attachView(newView: StandingsView) {
        super.attachView(newView)

        val subscription = EventBus.observeEvents(ToggleCompetitionEvent::class.java)
            .distinctUntilChanged()
            .subscribe(Consumer {
                when (it.id) {
                    "455" -> view?.showStandings()
                    else -> requestTable(it.id)
                }
            })

        addDisposable(subscription)
    }

    private fun requestTable(id: String) {
        tableId = id

        val tableObservable = tableRepository.getTable(id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainThreadScheduler)
            .doOnSubscribe(Consumer {
                view?.let {
                    it.setLoading(true)
                }
            })

        val observer = object : LoggingSubscriber<Collection<TableEntity>>() {
            override fun onComplete() {
                super.onComplete()
                view?.let {
                    it.setLoading(false)
                }
            }

            override fun onNext(table: Collection<TableEntity>) {
                view?.let {
                    it.showTable(table)
                }
            }

            // Both the snackbar and the loading reset go through the view, so a detached view gets
            // neither.
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.let {
                    it.showErrorSnackbar(showRetry = true)
                    it.setLoading(false)
                }
            }
        }

        tableObservable.subscribeWith(observer)

        addDisposable(observer)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The refreshing flag is ignored; any call reloads the last requested table.
        tableId?.let { id -> requestTable(id) }
    }
}
