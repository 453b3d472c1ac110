package com.mivaza.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every error is recorded to Crashlytics before it is passed to Timber.
 */
abstract class LoggingSingleObserver<T : Any> : io.reactivex.observers.DisposableSingleObserver<T>() {
    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)

        timber.log.Timber.e(e)
    }
}
