/*
 * RxJava mapping function that pairs each emitted news collection with the team given at
 * construction, so the team travels with its news.
 */
package com.mivaza.home

import com.mivaza.data.model.NewsEntity
import com.mivaza.data.model.TeamRes
import io.reactivex.functions.Function

class TeamNewsPairMapper(private val team: TeamRes) : Function<Collection<NewsEntity>, Pair<TeamRes, Collection<NewsEntity>>> {

    override fun apply(items: Collection<NewsEntity>): Pair<TeamRes, Collection<NewsEntity>> {
        return Pair(team, items)
    }
}
