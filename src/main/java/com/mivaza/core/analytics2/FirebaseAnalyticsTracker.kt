/*
 * Sends screen views and custom events to Firebase Analytics for one Activity held for the
 * tracker's lifetime. Screen tracking remembers the last screen name, so repeated calls for the
 * same screen are dropped. Each new screen sets the Firebase current screen, logs a track_screen
 * event carrying the name, and passes the same name to the crash logger's logView. Events are
 * forwarded with every parameter converted into a Bundle string.
 */
package com.mivaza.core.analytics2

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivaza.core.analytics.FirebaseEventEntity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.crashlytics.CrashlyticsProvider

class FirebaseAnalyticsTracker(
    private val activity: Activity,
    private val crashlyticsProvider: CrashlyticsProvider) : AnalyticsTracker {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    /**
     * Name of the last screen reported, e.g. calling trackScreen with "home" twice in a row logs
     * only once, while "home", "news", "home" logs three times.
     */
    private var currentScreen: String = ""

    override fun trackScreen(screen: ScreenAnalyticsEntity) {
        if (currentScreen != screen.name) {
            currentScreen = screen.name
            firebaseAnalytics.setCurrentScreen(activity, screen.name, null)
            firebaseAnalytics.logEvent("track_screen", Bundle().apply {
                putString("screen_name", screen.name)
            })
            crashlyticsProvider.getCrashlytics().logView(screen.name)
        }
    }

    override fun logEvent(eventEntity: FirebaseEventEntity) {
        firebaseAnalytics.logEvent(eventEntity.eventKey,
            Bundle().apply {
                // Each parameter is stored as a string; if the same param key appears twice, the
                // later value overwrites the earlier one in the Bundle.
                eventEntity.eventParams.forEach{ (param, value) ->
                    putString(param, value)
                }
            }
        )
    }
}
