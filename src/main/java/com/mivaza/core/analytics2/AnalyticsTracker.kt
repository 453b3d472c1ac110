/*
 * Contract for sending named events and screen views; FirebaseAnalyticsTracker implements it on
 * top of Firebase Analytics.
 */
package com.mivaza.core.analytics2

import com.mivaza.core.analytics.FirebaseEventEntity
import com.mivaza.core.analytics.ScreenAnalyticsEntity

interface AnalyticsTracker {
    fun logEvent(eventEntity: FirebaseEventEntity)

    fun trackScreen(screen: ScreenAnalyticsEntity)
}
