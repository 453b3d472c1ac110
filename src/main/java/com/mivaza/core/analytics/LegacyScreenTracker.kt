package com.mivaza.core.analytics

import android.app.Activity
import com.mivaza.core.legacy.LegacyScreenLogger
import com.mivaza.core.legacy.LegacyTrackerProvider

class LegacyScreenTracker(
    private val legacyAnalyticsProvider: LegacyTrackerProvider
) : LegacyScreenLogger {
    /**
     * Reads the legacy tracker on every call and passes the activity and screen through unchanged.
     */
    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
