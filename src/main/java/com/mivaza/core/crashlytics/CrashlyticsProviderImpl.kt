/*
 * Returns the logger given at construction on every call, never a new one.
 */
package com.mivaza.core.crashlytics

class CrashlyticsProviderImpl(
    private val crashlytics: CrashlyticsLogger) : CrashlyticsProvider {

    override fun getCrashlytics(): CrashlyticsLogger = crashlytics

}
