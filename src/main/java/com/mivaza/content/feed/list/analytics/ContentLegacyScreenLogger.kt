/*
 * Forwards each content-feed screen view to the tracker that the injected LegacyTrackerProvider
 * returns, asking the provider for that tracker on every call.
 */
package com.mivaza.content.feed.list.analytics

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class ContentLegacyScreenLogger(private val legacyAnalyticsProvider: LegacyTrackerProvider) : ContentScreenLogger {
    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
