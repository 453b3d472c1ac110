package com.mivaza.greatestxv.landing.analytics

import com.mivaza.core.AppDependencies
import com.mivaza.core.analytics.ScreenAnalyticsEntity
import com.mivaza.greatestxv.landing.GreatestXVLandingFragment
import javax.inject.Inject

/**
 * Screen views of the landing page, sent through the app's screen tracker with the fragment's
 * activity.
 */
class LandingAnalytics @Inject constructor(private val fragment: GreatestXVLandingFragment) {

    fun trackScreen(screen: ScreenAnalyticsEntity) {
        AppDependencies.legacyTrackerProvider.getLegacyTracker().trackScreen(fragment.requireActivity(), screen)
    }
}
