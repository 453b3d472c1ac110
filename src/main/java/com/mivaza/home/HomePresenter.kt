package com.mivaza.home

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingCompletableObserver
import com.mivaza.core.LoggingDisposableObserver
import com.mivaza.core.LoggingSingleObserver
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.BackPressedEvent
import com.mivaza.core.events.ClearCacheEvent
import com.mivaza.core.events.CompetitionIdEvent
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.HtmlBodyEvent
import com.mivaza.core.events.ReloadEvent
import com.mivaza.core.events.RetryEvent
import com.mivaza.core.events.StringIdWithValue
import com.mivaza.core.events.TagEvent
import com.mivaza.core.events.UrlEvent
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
                    private val getHomeFixturesInfoUseCase: FixturesUseCase) : BasePresenter<SquadView>() {
    /**
     * Shared by all six loads so only the first failure in a refresh shows the error snackbar;
     * reset at the start of each refresh.
     */
    private var hasError: Boolean = false
    /**
     * One flag per load. Each is set on completion or on error, so a failed load still counts as
     * finished and cannot keep the loading indicator up.
     */
    private var newsLoaded: Boolean = false
    private var videosLoaded: Boolean = false
    private var infoLoaded: Boolean = false
    private var promoLoaded: Boolean = false
    private var favouriteTeamLoaded: Boolean = false
    private var territoryLoaded: Boolean = false
    private val teamId = "415"

    /**
     * Every flag is cleared before any load starts, so a result that arrives straight away is not
     * wiped afterwards. The refreshing argument is not read; every call reloads everything.
     */
    override fun setRefreshing(refreshing: Boolean) {
        hasError = false
        newsLoaded = false
        videosLoaded = false
        infoLoaded = false
        promoLoaded = false
        favouriteTeamLoaded = false
        territoryLoaded = false

        view?.apply {
            setLoading(true)
            showLoading()
        }

        loadVideos()
        loadHomeFixturesInfo()
        loadNews()
        loadPromos()
        loadFavouriteTeams()
        loadTerritory()
    }

    private fun loadTerritory() {
        val disposable = object : LoggingSingleObserver<TerritorySupport>() {
            override fun onSuccess(t: TerritorySupport) {
                territoryLoaded = true
                view?.showTeam(t)
                view?.setLoading(!areAllLoaded())
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                territoryLoaded = true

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
        // The news request for the team's category runs on the io scheduler and is delivered on
        // the main thread. A failure in either step ends in onError.
        val single = favouriteTeamUseCase.getTeam().flatMapPublisher {
            newsRepository.getNewsList(it.newsCategory).subscribeOn(schedulerProvider.ioScheduler).observeOn(schedulerProvider.mainThreadScheduler).map(TeamFixturesPairMapper(it))
        }

        val disposable = object : LoggingDisposableObserver<Pair<TeamRes, Collection<NewsEntity>>>() {
            override fun onComplete() {
                super.onComplete()

                favouriteTeamLoaded = true
                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(t: Pair<TeamRes, Collection<NewsEntity>>) {
                // Marked loaded on the first result as well as on completion, so the indicator can
                // clear before the stream ends.
                favouriteTeamLoaded = true
                view?.setLoading(!areAllLoaded())

                // An empty news list shows the empty state instead of the grouped list.
                if (t.second.isNotEmpty()) {
                    view?.showGroupedPlayers(t)
                } else {
                    view?.showEmpty()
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

        single.subscribeWith(disposable)
        addDisposable(disposable)
    }

    private fun loadHomeFixturesInfo() {
        val single = getHomeFixturesInfoUseCase.getCurrentFixtures(teamId)

        val disposable = object : LoggingDisposableObserver<FixturesInfoEntity>() {
            override fun onComplete() {
                infoLoaded = true
                view?.setLoading(!areAllLoaded())
            }

            // A result alone does not mark this load finished; only completion or error does.
            override fun onNext(t: FixturesInfoEntity) {

                view?.showCompetition(t)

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

        single.subscribeWith(disposable)
        addDisposable(disposable)
    }

    // Shows the date of the latest upcoming fixture if it lies in the future and no fixture is live.
    private fun updateFixtureState(items: Collection<FixtureEntity>) {
        val liveFixture = items.find { it.state == FixtureStatus.LIVE }

        // A live fixture is handled the same way as an empty list: no date is shown.
        if (items.isNotEmpty() && liveFixture == null) {
            // Starts from the first item's date whatever its state, then moves to any later
            // upcoming date. For dates on days 2 (finished), 5 (upcoming) and 4 (upcoming), day 5
            // is chosen. If no upcoming date is later than the first, the first item's date is the
            // one tested.
            var date = items.first().date

            for (fixture in items) {
                if (fixture.date.isAfter(date) && fixture.state == FixtureStatus.UPCOMING)
                    date = fixture.date
            }

            // A chosen date that is not in the future shows the error state.
            if (date.isAfterNow) {
                view?.showDate(date)
            } else {
                view?.showError()
            }
        } else {
            view?.showError()
        }
    }

    private fun loadNews() {
        val data = newsRepository.getNewsList().subscribeOn(schedulerProvider.ioScheduler).observeOn(schedulerProvider.mainThreadScheduler)

        val disposable = object : LoggingDisposableObserver<Collection<NewsEntity>>() {
            override fun onComplete() {
                super.onComplete()

                newsLoaded = true

                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(items: Collection<NewsEntity>) {
                if (items.isNotEmpty()) {
                    // The first item gets its own slot and the rest form the list. A single item
                    // leaves the list empty, so only the loading state is hidden.
                    view?.showPlayer(items.first())

                    val items = items.drop(1)

                    if (items.isNotEmpty()) {
                        view?.showPlayers(items)
                    } else {
                        view?.hideLoading()
                    }
                } else {
                    // No news at all shows the substitutes view.
                    view?.showSubstitutes()
                    view?.hideLoading()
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
        val observable = promoUseCase.getPromo()

        val disposable = object : LoggingDisposableObserver<MenuItem>() {
            override fun onComplete() {
                super.onComplete()

                promoLoaded = true

                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(t: MenuItem) {
                // Only competition items set the filter; any other item hides the empty state.
                if (t is MenuItem.CompetitionItem) {
                    view?.setFilter(t)
                } else {
                    view?.hideEmpty()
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
     * The loading indicator stays on until every load has either finished or failed.
     */
    private fun areAllLoaded(): Boolean {
        return newsLoaded && videosLoaded && infoLoaded && promoLoaded && favouriteTeamLoaded && territoryLoaded
    }

    override fun attachView(newView: SquadView) {
        super.attachView(newView)

        val eventDisposable = object : LoggingCompletableObserver<Any>() {
            override fun onNext(t: Any) {
                // Dispatches by event type; types not listed here are ignored.
                when (t) {
                    is TagEvent -> {
                        view?.onVideoSelected(t.id)
                    }
                    is StringIdWithValue -> {
                        view?.openNewsItem(t.id, t.value)
                    }
                    is CompetitionIdEvent -> {
                        view?.onFixtureClicked(teamId, t.id)
                    }
                    is HtmlBodyEvent -> {
                        view?.showMessage(t.id)
                    }
                    is ReloadEvent -> {
                        view?.hideError()
                    }
                    is RetryEvent -> {
                        view?.hideRetry()
                    }
                    is BackPressedEvent -> {
                        view?.showRetry()
                    }
                    is UrlEvent -> {
                        view?.showTitle(t.id)
                    }
                    is ClearCacheEvent -> {
                        view?.refresh()
                    }
                }
            }
        }

        // Listens to every event on the bus. The subscription is registered with the other
        // disposables so it is released together with them.
        EventBus.observeEvents(Any::class.java).subscribeWith(eventDisposable)
        addDisposable(eventDisposable)
    }

    private fun loadVideos() {
        // Fetched on the io scheduler and delivered on the main thread, like the other loads.
        val fixtures = videoRepository.getVideosFromPlaylist("1651895229191503278", 6).subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)

        val disposable = object : LoggingDisposableObserver<Collection<VideoEntity>>() {
            override fun onComplete() {
                super.onComplete()

                videosLoaded = true

                view?.setLoading(!areAllLoaded())
            }

            override fun onNext(it: Collection<VideoEntity>) {
                if (it.isNotEmpty()) {
                    view?.showFixtures(it.toList())
                } else {
                    view?.showContent()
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
        fixtures.subscribeWith(disposable)

        addDisposable(disposable)
    }
}
