package com.mivaza.analytics4

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class AnalyticsScreenTracker(private val legacyAnalyticsProvider: LegacyTrackerProvider) : ScreenTracker {

    /**
     * Reads the legacy tracker on every call, so no tracker is held here.
     */
    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
