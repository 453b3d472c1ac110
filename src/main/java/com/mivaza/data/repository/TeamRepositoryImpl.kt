/*
 * Serves the FavouritesDataStore with a fixed list of six teams, each a FanItem.Team with a
 * numeric string id and a name. It also looks up one TeamRes by id through TeamMapper. Both
 * results are wrapped in Single.fromCallable, so the work runs on subscription.
 */
package com.mivaza.data.repository

import com.mivaza.repository.FavouritesDataStore
import com.mivaza.mapping.TeamMapper
import com.mivaza.data.model.TeamRes
import com.mivaza.model.capture.FanItem
import io.reactivex.Single

internal class TeamRepositoryImpl(
    private val teamEntityMapper: TeamMapper
) : FavouritesDataStore {
    /**
     * Each subscription builds a new list in the written order.
     */
    override fun get(): Single<Collection<FanItem>> = Single.fromCallable(TeamListCallable)

    /**
     * The mapping runs on subscription, and anything teamForId throws reaches subscribers as an
     * error.
     */
    override fun getTeam(id: String): Single<TeamRes> = Single.fromCallable {
        teamEntityMapper.teamForId(id)
    }

    private object TeamListCallable : () -> Collection<FanItem> {
        /**
         * The list is sorted by name while the ids are not sequential, for example England is
         * "125" and France is "129", so callers must match teams by id, not by position.
         */
        override fun invoke(): Collection<FanItem> = listOf(
            FanItem.Team("125", "England"),
            FanItem.Team("129", "France"),
            FanItem.Team("126", "Ireland"),
            FanItem.Team("130", "Italy"),
            FanItem.Team("127", "Scotland"),
            FanItem.Team("128", "Wales")
        )
    }
}
