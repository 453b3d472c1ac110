/*
 * Groups statistics into attacking or defending categories.
 */
package com.mivaza.app.stats

enum class StatsCategory {
    ATTACKING, DEFENDING
}
