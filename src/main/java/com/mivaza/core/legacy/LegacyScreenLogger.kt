/*
 * Contract for reporting a screen view for an Activity supplied by the caller.
 */
package com.mivaza.core.legacy

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity

interface LegacyScreenLogger {
    fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity)
}
