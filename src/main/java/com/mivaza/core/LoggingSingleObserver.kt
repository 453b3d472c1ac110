package com.mivaza.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every error is recorded to Crashlytics before it is passed to m.a.a_2.
 */
abstract class LoggingSingleObserver<T : Any> : e.a.g0.b_2<T>() {
    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)

        m.a.a_2.b(e)
    }
}
