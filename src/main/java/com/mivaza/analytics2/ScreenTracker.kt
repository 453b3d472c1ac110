/*
 * Declares ScreenTracker as a name for LegacyScreenLogger, adding no members of its own.
 */
package com.mivaza.analytics2

import com.mivaza.core.legacy.LegacyScreenLogger

interface ScreenTracker : LegacyScreenLogger
