/*
 * Reports screen views the same way as FirebaseAnalyticsTracker, but takes the Activity on each
 * call instead of holding it. Only the context is used at construction, to get the Firebase
 * instance. A new screen name sets the current screen, logs track_screen and forwards the name to
 * the crash logger's logView.
 */
package com.mivaza.core.legacy

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.crashlytics.CrashlyticsProvider

class FirebaseLegacyScreenTracker(
    context: Context,
    private val crashlyticsProvider: CrashlyticsProvider) : LegacyScreenTracker {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Shared across every Activity passed in: moving to another Activity that shows the same
     * screen name logs nothing.
     */
    private var currentScreen: String = ""

    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        if (currentScreen != screen.name) {
            currentScreen = screen.name
            firebaseAnalytics.setCurrentScreen(activity, screen.name, null)
            firebaseAnalytics.logEvent("track_screen", Bundle().apply {
                putString("screen_name", screen.name)
            })
            crashlyticsProvider.getCrashlytics().logView(screen.name)
        }
    }
}
