/*
 * Screen identity passed to screen trackers, carrying only its name.
 */
package com.mivaza.core.analytics

data class ScreenAnalyticsEntity(
    val name: String
)
