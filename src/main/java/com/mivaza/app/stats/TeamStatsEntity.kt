/*
 * Team ranking row matched by position through the base; content equality needs an equal team and
 * equal score.
 */
package com.mivaza.app.stats

import com.mivaza.common.Diffable
import com.mivaza.data.model.TeamRes

class TeamStatsEntity(
    position: Int?,
    score: String?,
    val team: TeamRes
) : BaseStatsEntity(position, score) {

    override fun getItemId(): Int = 11002

    override fun hasSameContent(other: Diffable?): Boolean {
        return (other as? TeamStatsEntity)?.team == team &&
                super.hasSameContent(other)
    }
}
