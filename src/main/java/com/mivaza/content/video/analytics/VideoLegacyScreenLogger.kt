/*
 * Forwards each video-list screen view to the tracker from the injected LegacyTrackerProvider,
 * asking the provider for that tracker on every call.
 */
package com.mivaza.content.video.analytics

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class VideoLegacyScreenLogger(private val legacyAnalyticsProvider: LegacyTrackerProvider) : VideoScreenLogger {
    override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
