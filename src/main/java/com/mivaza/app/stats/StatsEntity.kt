/*
 * Statistic definition matched by statId; content compares the data-class hash of id, name
 * resource, category and applicable stat types.
 */
package com.mivaza.app.stats

import com.mivaza.common.Diffable

data class StatsEntity(
    val statId: String?,
    val nameRes: Int,
    val category: StatsCategory?,
    val statTypes: List<StatType>?
) : Diffable {

    override fun isSameItem(other: Diffable?): Boolean {
        return other is StatsEntity && other.statId == statId
    }

    /**
     * Shared by all instances.
     */
    override fun getItemId(): Int = 11000

    override fun hasSameContent(other: Diffable?): Boolean {
        return (other as? StatsEntity)?.hashCode() == hashCode()
    }
}
