/*
 * Drives the home screen by running six independent Rx loads: videos, fixtures info, news, promos,
 * favourite-team news and territory. setRefreshing resets one loaded flag per load, sets the view
 * to loading and starts all six. Each subscriber sets its own flag when its stream ends or fails,
 * then calls setLoading with the negation of areAllLoaded, so loading stays on until the last load
 * finishes. The shared hasError flag lets only the first failure in a round show the error
 * snackbar. attachView routes EventBus events to view navigation calls, and every subscription is
 * passed to addDisposable.
 */
package com.mivaza.home

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.LoggingSingleObserver
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.FixtureClickedEvent
import com.mivaza.core.events.HtmlBodyEvent
import com.mivaza.core.events.OpenFantasyEvent
import com.mivaza.core.events.StringIdWithValue
import com.mivaza.core.events.TagEvent
import com.mivaza.core.events.UrlEvent
import com.mivaza.core.events.ViewMoreFixturesEvent
import com.mivaza.core.events.ViewMoreNewsEvent
import com.mivaza.core.events.ViewMoreVideosEvent
import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.TeamRes
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.model.VideoEntity
import com.mivaza.fixtures.model.FixtureEntity
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.fixtures.model.FixturesInfoEntity
import com.mivaza.app.menu.MenuItem
import com.mivaza.data.repository3.NewsRepository
import com.mivaza.data.repository3.VideoRepository
import com.mivaza.data.usecase.FixturesUseCase
import com.mivaza.data.usecase.GetPromoUseCase
import com.mivaza.data.usecase.GetTerritoryUseCase
import com.mivaza.data.usecase.TeamUseCase

class HomePresenter(private val schedulerProvider: SchedulerProvider,
                    private val videoRepository: VideoRepository,
                    private val newsRepository: NewsRepository,
                    private val promoUseCase: GetPromoUseCase,
                    private val favouriteTeamUseCase: TeamUseCase,
                    private val territoryUseCase: GetTerritoryUseCase,
                    private val getHomeFixturesInfoUseCase: FixturesUseCase) : BasePresenter<HomeView>() {
    /**
     * Reset at each refresh and set by whichever load fails first, so one refresh round shows at
     * most one error snackbar.
     */
    private var hasError: Boolean = false
    /**
     * This and the next four flags, together with territoryLoaded, each belong to one load;
     * areAllLoaded requires all six to be true.
     */
    private var newsLoaded: Boolean = false
    private var videosLoaded: Boolean = false
    private var infoLoaded: Boolean = false
    private var promoLoaded: Boolean = false
    private var favouriteTeamLoaded: Boolean = false
    private var territoryLoaded: Boolean = false
    /**
     * Passed both to the fixtures use case and to onFixtureClicked, so a clicked fixture is opened
     * against the same source its data came from.
     */
    private val fixturesSourceId = "415"

    /**
     * The refreshing argument is not read. Every call resets all state and restarts every load.
     */
    override fun setRefreshing(refreshing: Boolean) {
        hasError = false
        newsLoaded = false
        videosLoaded = false
        infoLoaded = false
        promoLoaded = false
        favouriteTeamLoaded = false
        territoryLoaded = false

        // Loading is turned on before any load starts, so the setLoading(false) sent by the last
        // load to finish comes after it and is not overwritten.
        view?.apply {
            setLoading(true)
            showFantasyPromo()
        }

        loadVideos()
        loadHomeFixturesInfo()
        loadNews()
        loadPromos()
        loadFavouriteTeams()
        loadTerritory()
    }

    private fun loadTerritory() {
        // Territory is a single-value load, so either onSuccess or onError runs once, and each of
        // them sets the flag.
        val disposable = object : LoggingSingleObserver<TerritorySupport>() {
            override fun onSuccess(t: TerritorySupport) {
                territoryLoaded = true
                view?.showTerritory(t)
                // If territory is the last of the six to finish, areAllLoaded becomes true and the
                // view receives setLoading(false).
                view?.setLoading(!areAllLoaded())
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                territoryLoaded = true

                // Later failures in the same round find hasError already true and only update the
                // loading state.
                if (!hasError) {
                    view?.showErrorSnackbar(true)
                    hasError = true
                }

                view?.setLoading(!areAllLoaded())
            }
        }

        territoryUseCase.getTerritory().subscribeWith(disposable)
        addDisposable(disposable)
    }

    private fun loadFavouriteTeams() {
        // Once the team arrives, its newsCategory is used to fetch that category's news on the io
        // scheduler, observed on the main thread and mapped into the team-and-news pair the
        // subscriber receives.
        val teamNews = favouriteTeamUseCase.getTeam().flatMapPublisher {
            newsRepository.getNewsList(it.newsCategory).subscribeOn(schedulerProvider.ioScheduler).observeOn(schedulerProvider.mainThreadScheduler).map(TeamNewsPairMapper(it))
        }

        val disposable = object : LoggingSubscriber<Pair<TeamRes, Collection<NewsEntity>>>() {
            override fun onComplete() {
                super.onComplete()

                // The flag is also set here, so a stream that completes without emitting still
                // clears loading.
                favouriteTeamLoaded = true
                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(t: Pair<TeamRes, Collection<NewsEntity>>) {
                // The flag is set on the first pair rather than waiting for completion, so this
                // section stops holding loading as soon as content arrives.
                favouriteTeamLoaded = true
                view?.setLoading(!areAllLoaded())

                // An empty news list hides the favourite team's news instead of showing it.
                if (t.second.isNotEmpty()) {
                    view?.showFavouriteTeamNews(t)
                } else {
                    view?.hideFavouriteTeamNews()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                favouriteTeamLoaded = true

                if (!hasError) {
                    view?.showErrorSnackbar(true)
                    hasError = true
                }

                view?.setLoading(!areAllLoaded())
            }
        }

        teamNews.subscribeWith(disposable)
        addDisposable(disposable)
    }

    private fun loadHomeFixturesInfo() {
        val fixturesInfo = getHomeFixturesInfoUseCase.getCurrentFixtures(fixturesSourceId)

        val disposable = object : LoggingSubscriber<FixturesInfoEntity>() {
            override fun onComplete() {
                // Only completion or an error sets the flag. Emitted items update the view but do
                // not count as loaded.
                infoLoaded = true
                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(t: FixturesInfoEntity) {

                view?.showCompetition(t)

                // Every emission recomputes the countdown from that emission's fixtures.
                updateFixtureState(t.items)
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                infoLoaded = true

                if (!hasError) {
                    view?.showErrorSnackbar(true)
                    hasError = true
                }

                view?.setLoading(!areAllLoaded())
            }
        }

        fixturesInfo.subscribeWith(disposable)
        addDisposable(disposable)
    }

    // Shows the date of the latest upcoming fixture if it lies in the future and no fixture is live.
    private fun updateFixtureState(items: Collection<FixtureEntity>) {
        // Example: fixtures on day 3 (finished), day 5 (upcoming) and day 4 (upcoming) give a
        // chosen date of day 5. Any live fixture skips the search and hides the countdown.
        val liveFixture = items.find { it.state == FixtureStatus.LIVE }

        if (items.isNotEmpty() && liveFixture == null) {
            // The search starts from the first item's date whatever its state, so a finished first
            // fixture with the latest date remains the choice.
            var date = items.first().date

            for (fixture in items) {
                // The comparison is strict, so an upcoming fixture on exactly the same date does
                // not replace the current choice.
                if (fixture.date.isAfter(date) && fixture.state == FixtureStatus.UPCOMING)
                    date = fixture.date
            }

            // A chosen date that is not in the future hides the countdown.
            if (date.isAfterNow) {
                view?.showCountdown(date)
            } else {
                view?.hideCountdown()
            }
        } else {
            view?.hideCountdown()
        }
    }

    private fun loadNews() {
        // Unlike the favourite-team call, this one passes no category.
        val data = newsRepository.getNewsList().subscribeOn(schedulerProvider.ioScheduler).observeOn(schedulerProvider.mainThreadScheduler)

        val disposable = object : LoggingSubscriber<Collection<NewsEntity>>() {
            override fun onComplete() {
                super.onComplete()

                // Like the other loads, this flag is set only on completion or error, not on each
                // emitted list.
                newsLoaded = true

                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(items: Collection<NewsEntity>) {
                if (items.isNotEmpty()) {
                    // The first item gets its own slot and the rest form the list. A single item
                    // leaves the list empty, so the news list is hidden.
                    view?.showHeadline(items.first())

                    // Example: three items give one headline and a list of two.
                    val items = items.drop(1)

                    if (items.isNotEmpty()) {
                        view?.showNewsList(items)
                    } else {
                        view?.hideNewsList()
                    }
                } else {
                    // No news at all hides the headline and the news list.
                    view?.hideHeadline()
                    view?.hideNewsList()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                newsLoaded = true

                if (!hasError) {
                    view?.showErrorSnackbar(true)
                    hasError = true
                }

                view?.setLoading(!areAllLoaded())
            }
        }

        data.subscribeWith(disposable)
        addDisposable(disposable)
    }

    private fun loadPromos() {
        // The promo stream may emit several items, and each one shows or hides the promo again.
        val observable = promoUseCase.getPromo()

        val disposable = object : LoggingSubscriber<MenuItem>() {
            override fun onComplete() {
                super.onComplete()

                // This flag is set on completion; an emitted item alone does not count as loaded.
                promoLoaded = true

                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(t: MenuItem) {
                // Only competition items show the promo; any other item hides it.
                if (t is MenuItem.CompetitionItem) {
                    view?.showPromo(t)
                } else {
                    view?.hidePromo()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                promoLoaded = true

                if (!hasError) {
                    view?.showErrorSnackbar(true)
                    hasError = true
                }

                view?.setLoading(!areAllLoaded())
            }
        }

        observable.subscribeWith(disposable)
        addDisposable(disposable)
    }

    /**
     * All six flags must be true. The flags are reset only by setRefreshing.
     */
    private fun areAllLoaded(): Boolean {
        return newsLoaded && videosLoaded && infoLoaded && promoLoaded && favouriteTeamLoaded && territoryLoaded
    }

    /**
     * Each attach adds a new EventBus subscription to the disposables.
     */
    override fun attachView(newView: HomeView) {
        super.attachView(newView)

        val eventDisposable = object : LoggingObserver<Any>() {
            override fun onNext(t: Any) {
                // The when has no else branch, so events of any other type are ignored.
                when (t) {
                    is TagEvent -> {
                        view?.onVideoSelected(t.id)
                    }
                    is StringIdWithValue -> {
                        view?.openNewsItem(t.id, t.value)
                    }
                    is FixtureClickedEvent -> {
                        // The event's id is paired with the fixed fixtures source id.
                        view?.onFixtureClicked(fixturesSourceId, t.id)
                    }
                    is HtmlBodyEvent -> {
                        view?.openHtml(t.id)
                    }
                    is ViewMoreVideosEvent -> {
                        view?.openVideosTab()
                    }
                    is ViewMoreNewsEvent -> {
                        view?.openNewsList()
                    }
                    is ViewMoreFixturesEvent -> {
                        view?.openMatchesTab()
                    }
                    is UrlEvent -> {
                        view?.openUrl(t.id)
                    }
                    is OpenFantasyEvent -> {
                        view?.openFantasySite()
                    }
                }
            }
        }

        // Observing Any means every event on the bus reaches this subscriber and is filtered by
        // type in onNext.
        EventBus.observeEvents(Any::class.java).subscribeWith(eventDisposable)
        addDisposable(eventDisposable)
    }

    private fun loadVideos() {
        // The playlist id and the second argument are fixed values, used on every refresh.
        val videos = videoRepository.getVideosFromPlaylist("1651895229191503278", 6).subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)

        val disposable = object : LoggingSubscriber<Collection<VideoEntity>>() {
            override fun onComplete() {
                super.onComplete()

                // This flag is set on completion or error, not when the list arrives.
                videosLoaded = true

                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(it: Collection<VideoEntity>) {
                // An empty collection hides the videos section rather than showing an empty list.
                if (it.isNotEmpty()) {
                    view?.showVideos(it.toList())
                } else {
                    view?.hideVideos()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                videosLoaded = true

                if (!hasError) {
                    view?.showErrorSnackbar(true)
                    hasError = true
                }

                view?.setLoading(!areAllLoaded())
            }
        }
        videos.subscribeWith(disposable)

        addDisposable(disposable)
    }
}
