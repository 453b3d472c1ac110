/*
 * Loads the videos of a match in two steps, first resolving the fixture's playlist id and then
 * fetching up to 30 videos from that playlist. Work runs on the io scheduler and results arrive on
 * the main thread. Each batch is merged into loadedVideos and re-sorted newest first before the
 * view is updated. While attached, the presenter also forwards every TagEvent from the EventBus to
 * the view as a video selection. Both subscriptions go to addDisposable.
 */
package com.mivaza.matchcentre.videos

import com.mivaza.content.video.VideoListView
import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingObserver
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.events.EventBus
import com.mivaza.core.events.TagEvent
import com.mivaza.data.model.VideoEntity
import com.mivaza.data.repository3.VideoRepository

/**
 * A [BasePresenter] for displaying videos related to match
 */
class VideosPresenter(
    private val fixtureId: String?,
    private val schedulerProvider: SchedulerProvider,
    private val videoRepository: VideoRepository
) : BasePresenter<VideoListView>() {

    /**
     * Accumulates videos across loads and is never cleared, so a refresh adds to earlier results.
     * The LinkedHashSet drops duplicates by VideoEntity equality and keeps the sorted order in
     * which items are inserted.
     */
    private var loadedVideos: MutableSet<VideoEntity> = LinkedHashSet()

    override fun attachView(newView: VideoListView) {
        super.attachView(newView)

        // Subscribes afresh on every attachView and forwards each tag event's id as a selected
        // video.
        val loggingCompletable = object : LoggingObserver<TagEvent>() {
            override fun onNext(tagEvent: TagEvent) {
                view?.onVideoSelected(tagEvent.id)
            }
        }

        EventBus
            .observeEvents(TagEvent::class.java)
            .subscribe(loggingCompletable)

        addDisposable(loggingCompletable)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Loads when a refresh is forced or nothing is cached yet. Otherwise it redisplays the
        // cached set at once without a request.
        if (isRefreshing || loadedVideos.isEmpty()) {
            view?.setLoading(true)
            loadPlaylist()
        } else {
            view?.showContent(content = loadedVideos)
            view?.setLoading(false)
        }

    }

    private fun loadPlaylist() {
        // Nothing is requested when fixtureId is null.
        fixtureId?.let {
            val playlistObserver = videoRepository
                .getPlaylistId(fixtureId)
                .flatMap { playlistId -> videoRepository.getVideosFromPlaylist(playlistId, limit = 30) }
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
                .subscribeWith(object : LoggingSubscriber<Collection<VideoEntity>>() {
                    // Re-sorting the whole merged set keeps the newest-first order across batches.
                    // For example, a cached A (timestamp 5) plus new B (9) and C (1) becomes B, A,
                    // C.
                    override fun onNext(videos: Collection<VideoEntity>) {
                        loadedVideos.addAll(videos)
                        // Newest videos first
                        loadedVideos = loadedVideos.sortedWith(compareByDescending { it.timestamp }).toCollection(LinkedHashSet())
                        view?.showContent(content = loadedVideos)
                    }

                    // Loading is cleared on completion and on error, so the spinner stops on
                    // either path.
                    override fun onComplete() {
                        super.onComplete()
                        view?.setLoading(loading = false)
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        // Offers a retry after the failure has been logged by the superclass.
                        view?.showErrorSnackbar(showRetry = true)
                        view?.setLoading(loading = false)
                    }
                })
            addDisposable(playlistObserver)
        }
    }

}
