/*
 * Implements ScreenTracker by passing the activity and screen straight to the legacy tracker.
 */
package com.mivaza.analytics3

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class LegacyScreenTracker(
    private val legacyAnalyticsProvider: LegacyTrackerProvider
) : ScreenTracker {

    override fun trackScreen(
        activity: Activity,
        screen: ScreenAnalyticsEntity
    ) {
        // The tracker is fetched from the provider on every call instead of being kept in a field.
        legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
    }
}
