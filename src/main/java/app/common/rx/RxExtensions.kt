/*
 * Extensions that subscribe a Completable, Observable or Single on the provider's io scheduler and
 * deliver results on its ui scheduler. One more extension turns a Single's outcome into a
 * CmsResult value.
 */
package app.common.rx

import app.common.scheduler.SchedulerProvider
import com.pl.library.cms.base.model.CmsResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun Completable.applyCompletableSchedulers(schedulerProvider: SchedulerProvider): Completable =
    this
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())

fun <T : Any> Observable<T>.applyObservableSchedulers(schedulerProvider: SchedulerProvider): Observable<T> =
    this
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())

fun <T : Any> Single<T>.applySingleSchedulers(schedulerProvider: SchedulerProvider): Single<T> =
    this
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())

// Maps values to CmsResult.Success and errors to CmsResult.Error
fun <T : Any> Single<T>.wrapInResult() : Single<CmsResult<T>> {
    // Because onErrorReturn turns an upstream error into a value, subscribers receive failures
    // through onSuccess as CmsResult.Error instead of through onError.
    return this.map<CmsResult<T>> { CmsResult.Success(it) }
        .onErrorReturn { CmsResult.Error(it) }
}
