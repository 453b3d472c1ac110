/*
 * Screen-reporting contract implemented by FirebaseLegacyScreenTracker, taking the Activity on
 * each call.
 */
package com.mivaza.core.legacy

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity

interface LegacyScreenTracker {
    fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity)
}
