/*
 * Screen-tracking contract that takes on the legacy screen logger's members unchanged.
 */
package com.mivaza.analytics

import com.mivaza.core.legacy.LegacyScreenLogger

interface AnalyticsScreenTracker : LegacyScreenLogger
