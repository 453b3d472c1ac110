/*
 * Loads match commentary and keeps it fresh while a fixture is not complete. A manual refresh and
 * a 30-second interval started in attachView both go through loadCommentary. It reads the fixture,
 * records its state here and on the view, then switches to that fixture's commentary stream. The
 * interval ends once the recorded state is COMPLETE. Each subscription gets its own subscriber
 * from getObserver and is added to the presenter's disposables.
 */
package com.mivaza.matchcentre.commentary

import com.mivaza.core.BasePresenter
import com.mivaza.core.LoggingSubscriber
import com.mivaza.core.SchedulerProvider
import com.mivaza.data.model.CommentaryEntity
import com.mivaza.fixtures.model.FixtureStatus
import com.mivaza.data.repository3.FixturesRepository
import com.mivaza.data.repository3.CommentaryRepository
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class CommentaryPresenter(
        private val fixturesSourceId: String,
        private val fixtureId: String,
        private val schedulerProvider: SchedulerProvider,
        private val commentaryRepository: CommentaryRepository,
        private val fixturesRepository: FixturesRepository
) : BasePresenter<CommentaryView>() {

    /**
     * Written by loadCommentary's doOnNext and read by the interval's takeWhile. Null before the
     * first fixture, which lets polling go on.
     */
    private var fixtureState: FixtureStatus? = null

    override fun setRefreshing(refreshing: Boolean) {
        view?.setLoading(true)
        val flowable = loadCommentary()
        val commentaryObserver = getObserver()
        flowable.subscribeWith(commentaryObserver)
        addDisposable(commentaryObserver)
    }

    override fun attachView(newView: CommentaryView) {
        super.attachView(newView)

        // Reload the commentary every 30 seconds until the fixture is complete
        val commentaryRefreshFlowable = Flowable
                .interval(30, TimeUnit.SECONDS)
                .takeWhile { fixtureState != FixtureStatus.COMPLETE }
                .subscribeOn(schedulerProvider.computationScheduler)
                .flatMap { loadCommentary() }

        val commentaryObserver = getObserver()
        commentaryRefreshFlowable.subscribeWith(commentaryObserver)
        addDisposable(commentaryObserver)
    }

    private fun getObserver(): LoggingSubscriber<Collection<CommentaryEntity>> {
        return object : LoggingSubscriber<Collection<CommentaryEntity>>() {

            override fun onComplete() {
                super.onComplete()
                view?.setLoading(false)
            }

            /**
             * onNext only displays; loading is cleared only on completion or error.
             */
            override fun onNext(entities: Collection<CommentaryEntity>) {
                view?.displayCommentary(entities)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view?.showErrorSnackbar(true)
                view?.setLoading(false)
            }
        }
    }

    private fun loadCommentary(): Flowable<Collection<CommentaryEntity>> {
        return fixturesRepository
                .getFixture(fixturesSourceId, fixtureId)
                .doOnNext { fixture -> fixtureState = fixture.state; view?.setFixtureState(fixture.state) }
                .flatMap { commentaryRepository.getCommentary(it.id) }
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainThreadScheduler)
    }
}
