package com.mivaza.greatestxv.squad

import com.pl.library.cms.base.model.CmsResult
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Selected players are keyed by shirt position, both in saveSelectedPlayers and in what
 * observeSelectedPlayers emits.
 */
interface SquadRepository {

    interface SquadDataSource {
        /**
         * Fetch all players
         */
        fun fetchAllPlayers(): Single<CmsResult<List<SquadPlayerEntity>>>
    }

    /**
     * Make the player at this shirt position the only captain.
     */
    fun setCaptain(position: Int): Completable

    /**
     * Save the selected team
     */
    fun saveSelectedPlayers(players: HashMap<Int, SquadPlayerEntity>): Completable

    /**
     * Observe changes to the selected player collection
     */
    fun observeSelectedPlayers(): Flowable<HashMap<Int, SquadPlayerEntity>>

    /**
     * Kept apart from SquadDataSource so that one class can both fill the player list and serve
     * it, as InMemorySquadRepository does.
     */
    interface SquadPlayersUpdater {
        /**
         * Update the current list of all players
         */
        fun updateAllPlayers(squadPlayers: CmsResult<out List<SquadPlayerEntity>>): Completable
    }
}
