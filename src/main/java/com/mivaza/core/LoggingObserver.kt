package com.mivaza.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every error is recorded to Crashlytics before it is passed to Timber.
 */
abstract class LoggingObserver<T : Any> : io.reactivex.observers.DisposableObserver<T>() {
    override fun onComplete() {
        timber.log.Timber.d("Complete")
    }

    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)

        timber.log.Timber.e(e)
    }
}
