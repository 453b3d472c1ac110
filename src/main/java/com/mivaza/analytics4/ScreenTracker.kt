/*
 * Declares the screen tracker type, adding nothing to LegacyScreenLogger.
 */
package com.mivaza.analytics4

import com.mivaza.core.legacy.LegacyScreenLogger

interface ScreenTracker : LegacyScreenLogger
