/*
 * Loads a fixture's broadcasters and pushes them to the match centre view. A refresh subscribes to
 * the repository's fixture stream on the io scheduler and shows each fixture's match detail on the
 * main thread. It then maps the fixture's broadcaster list through the territory use case. The
 * subscriber hides S4C unless a supported locale is Welsh, and joins the base presenter's
 * disposables.
 */
package com.mivaza.matchcentre

import androidx.core.os.LocaleListCompat
import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.fixtures.model.Broadcaster
import com.mivaza.data.repository3.FixturesRepository
import com.mivaza.data.usecase.TerritoryBroadcastersUseCase
import io.reactivex.Flowable

class BroadcasterPresenter(
        private val supportedLocales: LocaleListCompat,
        private val fixturesSourceId: String,
        private val fixtureId: String,
        private val schedulerProvider: SchedulerProvider,
        private val fixturesRepository: FixturesRepository,
        private val filterBroadcasterUseCase: TerritoryBroadcastersUseCase) : BasePresenter<MatchCentreView>() {

    /**
     * The refreshing flag is not read: each call shows loading and starts another subscription,
     * kept alongside earlier ones.
     */
    override fun setRefreshing(refreshing: Boolean) {
        view?.setLoading(true)
        loadBroadcasters(supportedLocales)
    }

    private fun loadBroadcasters(locales: LocaleListCompat) {
        // observeOn comes before doOnNext, so showMatchDetail runs on the main thread. Each
        // fixture emission then yields one collection from the use case's Single.
        val flowable: Flowable<Collection<Broadcaster>> = fixturesRepository
                .getFixture(fixturesSourceId, fixtureId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .doOnNext { view?.showMatchDetail(it) }
                .flatMapSingle { filterBroadcasterUseCase.getTerritoryBroadcasters(it.broadcasters) }

        val broadcasterObserver = object : LoggingSubscriber<Collection<Broadcaster>>() {

            override fun onComplete() {
                super.onComplete()
                view?.setLoading(false)
            }

            override fun onNext(filteredBroadcasters: Collection<Broadcaster>) {
                // An empty collection after territory filtering leaves the view in its loading
                // state through showLoading rather than showing an empty list.
                if (filteredBroadcasters.isNotEmpty()) {
                    val broadcasters = filterBroadcastersByLocale(locales, filteredBroadcasters.toList())
                    view?.showBroadcasters(broadcasters)
                } else {
                    view?.showLoading()
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view?.showErrorSnackbar(true)
                view?.setLoading(false)
            }
        }

        // The subscriber itself is the disposable handed to addDisposable, so the return value of
        // subscribeWith is not needed.
        flowable.subscribeWith(broadcasterObserver)
        addDisposable(broadcasterObserver)
    }

    // S4C is only listed when Welsh is among the supported locales
    private fun filterBroadcastersByLocale(locales: LocaleListCompat, broadcasters: List<Broadcaster>): List<Broadcaster> {
        // Example: with locales en-GB and cy-GB, index 1 has language cy, so the list comes back
        // unchanged. With only en-GB, every Broadcaster.S4c entry is dropped.
        val containsWelsh = (0 until locales.size()).any { locales[it].language == "cy" }
        return if (containsWelsh) broadcasters else broadcasters.filterNot { it is Broadcaster.S4c }
    }
}
