/*
 * Implements the crash logger with Firebase. View logging goes to Firebase Analytics as a
 * view_item event, while exceptions go to Firebase Crashlytics.
 */
package com.mivaza.core.crashlytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsLogger (private val context: Context) : CrashlyticsLogger {

    override fun logView(viewId: String) {
        // The view id is written to both item_id and content, with content_type fixed to "view".
        FirebaseAnalytics.getInstance(context).logEvent("view_item", Bundle().apply {
            putString("content_type", "view")
            putString("item_id", viewId)
            putString("content", viewId)
        })
    }

    override fun recordException(throwable: Throwable) {
       // Records a non-fatal exception, so the app keeps running after the report.
       FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
