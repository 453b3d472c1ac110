/*
 * Player ranking row matched by position through the base; content equality needs the same player
 * and score.
 */
package com.mivaza.app.stats

import com.mivaza.common.Diffable
import com.mivaza.data.model.PlayerEntity

data class PlayerStatsEntity(
    override val position: Int? = null,
    override val score: String? = null,
    val player: PlayerEntity? = null
) : BaseStatsEntity(position, score) {

    override fun getItemId(): Int = 11001

    /**
     * Rows of another type fail before the score is compared.
     */
    override fun hasSameContent(other: Diffable?): Boolean {
        return other is PlayerStatsEntity && other.player == player &&
                super.hasSameContent(other)
    }
}
