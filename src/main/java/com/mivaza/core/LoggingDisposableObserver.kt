package com.mivaza.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every error is recorded to Crashlytics before it is passed to m.a.a_2.
 */
abstract class LoggingDisposableObserver<T : Any> : e.a.k0.a_2<T>() {
    override fun a() {
        m.a.a_2.a("Complete")
    }

    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)

        m.a.a_2.b(e)
    }
}
