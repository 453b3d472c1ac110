/*
 * Exposes the legacy screen tracker so callers depend on this interface only.
 */
package com.mivaza.core.legacy

interface LegacyTrackerProvider {
    fun getLegacyTracker(): LegacyScreenTracker
}
