/*
 * Match centre analytics contract; it adds no members beyond LegacyScreenLogger.
 */
package com.mivaza.matchcentre.analytics

import com.mivaza.core.legacy.LegacyScreenLogger

interface MatchCentreAnalytics : LegacyScreenLogger
