/*
 * Contract for reporting a screen view, with no Activity argument and no events.
 */
package com.mivaza.core.analytics2

import com.mivaza.core.analytics.ScreenAnalyticsEntity

interface ScreenTracker {
    fun trackScreen(screen: ScreenAnalyticsEntity)
}
