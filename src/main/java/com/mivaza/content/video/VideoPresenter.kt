/*
 * Loads highlight videos page by page and keeps every video received in one growing set, which is
 * shown in full after each page. setRefreshing either replays that set or requests the next page.
 * attachView subscribes to event-bus TagEvents, passed to the view as selections, and to
 * RefreshEvents, which request the first page. Each load pairs the current territory with a page
 * of videos, runs on the I/O scheduler and delivers on the main-thread scheduler, and every
 * subscription is handed to addDisposable.
 */
package com.mivaza.content.video

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.RefreshEvent
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.TagEvent
import com.mivaza.core.extensions.combineToPair
import com.mivaza.data.model.TerritorySupport
import com.mivaza.data.model.VideoEntity
import com.mivaza.data.repository3.VideoRepository
import com.mivaza.data.usecase.GetTerritoryUseCase

class VideoPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val videoRepository: VideoRepository,
    private val territoryUseCase: GetTerritoryUseCase): BasePresenter<VideoListView>() {

    /**
     * Accumulates videos across all loads; as a set it holds no duplicate of an equal entity, and
     * this class only ever adds to it.
     */
    var loadedItems: MutableSet<VideoEntity> = mutableSetOf()
        private set

    /**
     * For example, a first call with refresh false finds the set empty and still starts a load,
     * while a later call with refresh false just redisplays the cached items.
     */
    override fun setRefreshing(refresh: Boolean) {
        // Reuse the items already loaded unless a refresh is forced or nothing is cached yet
        if (!refresh && loadedItems.size > 0) {
            view?.showContent(content = loadedItems)
            view?.setLoading(false)
        } else {
            view?.setLoading(true)
            loadNextPage()
        }
    }

    /**
     * Every attach adds two new event-bus subscriptions, both registered through addDisposable.
     */
    override fun attachView(newView: VideoListView) {
        super.attachView(newView)
        val videoSelectedDisposable = EventBus.observeEvents(TagEvent::class.java)
                .subscribeWith(object : LoggingObserver<TagEvent>() {
                    override fun onNext(event: TagEvent) {
                        view?.onVideoSelected(event.id)
                    }
                })
        addDisposable(videoSelectedDisposable)

        val refreshDisposable = EventBus.observeEvents(RefreshEvent::class.java)
                .subscribeWith(object: LoggingObserver<RefreshEvent>() {
                    override fun onNext(event: RefreshEvent) {
                        loadInitialPage()
                    }
                })
        addDisposable(refreshDisposable)
    }
    /**
     * Requests the playlist's first page through getVideosFromPlaylist and merges it into the
     * items already held rather than replacing them.
     */
    private fun loadInitialPage() {
        val disposable = territoryUseCase.getTerritory().combineToPair(videoRepository.getVideosFromPlaylist(TAG_ID_HIGHLIGHTS))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingSubscriber<Pair<TerritorySupport, Collection<VideoEntity>>>() {
                    override fun onNext(pair: Pair<TerritorySupport, Collection<VideoEntity>>) {
                        loadedItems.addAll(pair.second)
                        // The view gets the whole accumulated set, not just this page, together
                        // with the territory.
                        view?.showContent(pair.first, loadedItems)
                    }
                    // Errors clear the loading indicator here as well, because onComplete is not
                    // called after onError.
                    override fun onError(e: Throwable) {
                        super.onError(e)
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

    private fun loadNextPage() {
        // Same pipeline as loadInitialPage, but asks getMoreVideosFromPlaylist for the following
        // page of the same playlist.
        val disposable = territoryUseCase.getTerritory().combineToPair(videoRepository.getMoreVideosFromPlaylist(TAG_ID_HIGHLIGHTS))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingSubscriber<Pair<TerritorySupport, Collection<VideoEntity>>>() {
                    override fun onNext(pair: Pair<TerritorySupport, Collection<VideoEntity>>) {
                        loadedItems.addAll(pair.second)
                        view?.showContent(pair.first, loadedItems)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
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

    companion object {
        /**
         * Playlist id passed to both the first-page and next-page requests.
         */
        private const val TAG_ID_HIGHLIGHTS = "1651895167786892717"
    }
}
