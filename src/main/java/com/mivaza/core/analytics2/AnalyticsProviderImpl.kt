/*
 * Hands back the tracker passed to its constructor, the same instance on every call.
 */
package com.mivaza.core.analytics2

class AnalyticsProviderImpl(
    private val firebaseAnalytics: AnalyticsTracker) : AnalyticsProvider {

    override fun getAnalytics(): AnalyticsTracker = firebaseAnalytics

}
