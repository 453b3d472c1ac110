/*
 * Marks screen loggers for the content feed, adding nothing to LegacyScreenLogger.
 */
package com.mivaza.content.feed.list.analytics

import com.mivaza.core.legacy.LegacyScreenLogger

interface ContentScreenLogger : LegacyScreenLogger
