/*
 * Holds the player source and the stored selection, keyed by shirt position; the use cases read
 * through the two Observables and make changes through the Completable methods.
 */
package com.mivaza.greatestxv.selection.repository

import com.pl.library.cms.base.model.CmsResult
import com.mivaza.greatestxv.entity.SquadPlayerEntity

import io.reactivex.Completable
import io.reactivex.Observable

interface GreatestXVRepository {

    fun getAllPlayers(): Observable<CmsResult<List<SquadPlayerEntity>>>

    fun saveSelectedPlayers(selectedPlayers: HashMap<Int, SquadPlayerEntity>): Completable

    fun getSelectedPlayers(): Observable<HashMap<Int, SquadPlayerEntity>>

    fun removePlayerAt(position: Int): Completable

    /**
     * Makes the player stored under this shirt position the only captain.
     */
    fun setCaptain(position: Int): Completable

}
