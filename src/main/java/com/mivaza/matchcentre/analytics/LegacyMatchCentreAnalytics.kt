/*
 * Match centre screen tracking that forwards each trackScreen call to a tracker fetched from the
 * legacy provider on every call.
 */
package com.mivaza.matchcentre.analytics

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class LegacyMatchCentreAnalytics(private val legacyAnalyticsProvider: LegacyTrackerProvider) : MatchCentreAnalytics {

    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
