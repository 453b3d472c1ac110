/*
 * Contract for logging viewed screens and recording caught exceptions for crash reports.
 */
package com.mivaza.core.crashlytics

interface CrashlyticsLogger {

    fun logView(viewId: String)
    fun recordException(throwable: Throwable)

}
