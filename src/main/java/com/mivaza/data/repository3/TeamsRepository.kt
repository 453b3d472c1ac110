/*
 * Gives all fan items, saves a favourite, and yields the team as a Maybe that can complete without
 * a value; TeamUseCase reads team.
 */
package com.mivaza.data.repository3

import com.mivaza.data.model.TeamRes
import com.mivaza.model.capture.FanItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Backs TeamUseCase, GetFavouriteUseCase and AllTeamsUseCase, one member each.
 */
interface TeamsRepository {
    val all: Flowable<Collection<FanItem>>

    fun saveFavourite(item: FanItem): Completable

    val team: Maybe<TeamRes>

    fun get(): Flowable<FanItem>
}
