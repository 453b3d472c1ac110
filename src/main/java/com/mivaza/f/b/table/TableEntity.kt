/*
 * Holds one standings row: a team plus each statistic as a nullable string, compared for list
 * diffing by position and by whole-content hash.
 */
package com.mivaza.f.b.table

import com.mivaza.common.Diffable
import com.mivaza.data.model.TeamRes

data class TableEntity(
    val team: TeamRes,
    val position: String?,
    val played: String?,
    val won: String?,
    val drawn: String?,
    val lost: String?,
    val pointsFor: String?,
    val pointsAgainst: String?,
    val pointsDiff: String?,
    val triesFor: String?,
    val triesAgainst: String?,
    val tryBonus: String?,
    val loseBonus: String?,
    val totalBonusPoints: String?,
    val points: String?
) : Diffable {

    override fun getItemId(): Int =
        10000

    override fun isSameItem(other: Diffable?): Boolean {
        return other is TableEntity && other.position == position
    }

    override fun hasSameContent(other: Diffable?): Boolean {
        // The data-class hashCode covers the team and all fourteen strings, so a change to any of
        // them normally marks the content as different.
        return other is TableEntity && other.hashCode() == this.hashCode()
    }
}
