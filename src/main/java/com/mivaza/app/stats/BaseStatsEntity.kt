/*
 * Shared base for ranked stat rows: rows match by position and by default have equal content when
 * scores match.
 */
package com.mivaza.app.stats

import com.mivaza.common.Diffable

abstract class BaseStatsEntity(
    open val position: Int? = null,
    open val score: String? = null
) : Diffable {
    override fun isSameItem(other: Diffable?): Boolean {
        return other is BaseStatsEntity && other.position == position
    }

    override fun hasSameContent(other: Diffable?): Boolean {
        return other is BaseStatsEntity && other.score == score
    }
}
