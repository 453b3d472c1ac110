/*
 * Screen tracker that forwards each screen event to a tracker taken from the legacy provider.
 */
package com.mivaza.analytics

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class LegacyAnalyticsTracker(
    private val legacyAnalyticsProvider: LegacyTrackerProvider
) : AnalyticsScreenTracker {

    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        // The provider is asked for a tracker on every call rather than once at construction.
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
