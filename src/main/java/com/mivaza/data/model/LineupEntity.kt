/*
 * Pairs the home and away players at one lineup position as a Diffable row keyed by that position.
 */
package com.mivaza.data.model

import com.mivaza.common.Diffable

data class LineupEntity(
    val position: Int?,
    val homePlayer: PlayerEntity,
    val awayPlayer: PlayerEntity
) : Diffable {
    /**
     * Both positions null still match, since null equals null here.
     */
    override fun isSameItem(other: Diffable?): Boolean =
        other is LineupEntity && other.position == position

    override fun getItemId(): Int = 9000

    override fun hasSameContent(other: Diffable?): Boolean =
        other is LineupEntity && other.hashCode() == hashCode()
}
