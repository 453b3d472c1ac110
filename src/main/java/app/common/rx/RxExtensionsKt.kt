package app.common.rx

import app.common.scheduler.SchedulerProvider
import com.pl.library.cms.base.model.CmsResult
import e.a.g_2
import e.a.w
import io.reactivex.Completable

/**
 * Upstream work subscribes on io(), and downstream subscribers receive events on ui().
 */
fun Completable.applyCompletableSchedulers(schedulerProvider: SchedulerProvider): Completable =
    this
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())

/**
 * Uses the same io() and ui() schedulers as the Completable version, in the same order.
 */
fun <T : Any> g_2<T>.applyObservableSchedulers(schedulerProvider: SchedulerProvider): g_2<T> =
    this
        .O(schedulerProvider.io())
        .D(schedulerProvider.ui())

fun <T : Any> w<T>.applySingleSchedulers(schedulerProvider: SchedulerProvider): w<T> =
    this
        .E(schedulerProvider.io())
        .y(schedulerProvider.ui())

// Maps values to CmsResult.Success and errors to CmsResult.Error
fun <T : Any> w<T>.wrapInResult() : w<CmsResult<T>> {
    return this.x<CmsResult<T>> { CmsResult.Success(it) }
        .A { CmsResult.Error(it) }
}
