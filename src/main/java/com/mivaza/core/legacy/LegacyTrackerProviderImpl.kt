/*
 * Returns the tracker given at construction on every call, never building a new one.
 */
package com.mivaza.core.legacy

class LegacyTrackerProviderImpl(
    private val firebaseLegacy: LegacyScreenTracker) : LegacyTrackerProvider {

    override fun getLegacyTracker(): LegacyScreenTracker {
        return firebaseLegacy
    }
}
