/*
 * Exposes one analytics tracker to callers so they depend on this interface only.
 */
package com.mivaza.core.analytics2

interface AnalyticsProvider {
    fun getAnalytics(): AnalyticsTracker
}
