/*
 * Declares ScreenTracker as an interface with no members beyond those of LegacyScreenLogger.
 */
package com.mivaza.analytics3

import com.mivaza.core.legacy.LegacyScreenLogger

interface ScreenTracker : LegacyScreenLogger
