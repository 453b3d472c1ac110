package com.mivaza.core.analytics2

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivaza.core.analytics.FirebaseEventEntity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.crashlytics.CrashlyticsProvider

class FirebaseAnalyticsTracker(
    private val activity: Activity,
    private val crashLyticsProvider: CrashlyticsProvider) : AnalyticsTracker {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    private var currentScreen: String = ""

    /**
     * Only a change of screen name is reported; repeating the last screen does nothing.
     */
    override fun trackScreen(screen: ScreenAnalyticsEntity) {
        if (currentScreen != screen.getName()) {
            currentScreen = screen.getName()
            firebaseAnalytics.setCurrentScreen(activity, screen.getName(), null)
            firebaseAnalytics.logEvent("track_screen", Bundle().apply {
                putString("screen_name", screen.getName())
            })
            // This adds a view_item event, so each new screen logs two Analytics events.
            crashLyticsProvider.getCrashlytics().logView(screen.getName())
        }
    }

    override fun logEvent(eventEntity: FirebaseEventEntity) {
        firebaseAnalytics.logEvent(eventEntity.getEventKey(),
            Bundle().apply {
                // Every value is sent as a string; a repeated key keeps the last one.
                eventEntity.getEventParams().forEach{ (param, value) ->
                    putString(param, value)
                }
            }
        )
    }
}
