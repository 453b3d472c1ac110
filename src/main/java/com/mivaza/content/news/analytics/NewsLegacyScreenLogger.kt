/*
 * Implements NewsScreenLogger by passing each screen view, with its activity, to the tracker that
 * LegacyTrackerProvider returns at call time.
 */
package com.mivaza.content.news.analytics

import android.app.Activity
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.core.legacy.LegacyTrackerProvider

class NewsLegacyScreenLogger(private val legacyAnalyticsProvider: LegacyTrackerProvider): NewsScreenLogger {
  override fun trackScreen(activity: Activity, screen: ScreenAnalyticsEntity) {
    legacyAnalyticsProvider.getLegacyTracker().trackScreen(activity, screen)
  }

}
