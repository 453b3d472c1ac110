package com.mivaza.analytics2

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

/**
 * A ScreenTracker that delegates to the legacy screen tracker.
 */
class LegacyScreenTracker(
    private val legacyAnalyticsProvider: LegacyTrackerProvider
) : ScreenTracker {
    /**
     * The legacy tracker is looked up on every call rather than kept, so each screen goes to the
     * tracker the provider holds then.
     */
    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
