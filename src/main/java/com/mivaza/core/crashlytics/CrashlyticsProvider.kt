/*
 * Exposes one crash logger so callers depend on this interface only.
 */
package com.mivaza.core.crashlytics

interface CrashlyticsProvider {
    fun getCrashlytics(): CrashlyticsLogger
}
