/*
 * News-module name for LegacyScreenLogger; it declares no members of its own.
 */
package com.mivaza.content.news.analytics

import com.mivaza.core.legacy.LegacyScreenLogger

interface NewsScreenLogger : LegacyScreenLogger
