/*
 * Marks screen loggers for the video list, adding nothing to LegacyScreenLogger.
 */
package com.mivaza.content.video.analytics

import com.mivaza.core.legacy.LegacyScreenLogger

interface VideoScreenLogger : LegacyScreenLogger
