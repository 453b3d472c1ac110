/*
 * Combines a local squad store, used for selected players and the captain, with local and remote
 * player sources. Selection edits read the current selected map once, change a copy and write it
 * back through the store. The player list starts from the local source and falls back through
 * flatMapIfCollectionEmpty to the remote source, whose result is written locally before it is
 * emitted.
 */
package com.mivaza.greatestxv.squad.repository

import com.pl.library.cms.base.model.CmsResult
import com.mivaza.domain.common.extensions.flatMapIfCollectionEmpty
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import com.mivaza.greatestxv.squad.SquadRepository
import com.mivaza.greatestxv.squad.SquadRepository.SquadDataSource
import com.mivaza.greatestxv.squad.SquadRepository.SquadPlayersUpdater
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

/*
 * Repository for the Greatest XV players, falling back to the remote players
 * (and storing them locally) when no players are stored locally
 */
class GreatestXVRepositoryImpl(
    private val localGreatestXVDataStore: SquadRepository,
    private val localSetAllPlayers: SquadPlayersUpdater,
    private val localGetAllPlayers: SquadDataSource,
    private val remoteGetAllPlayers: SquadDataSource
) : GreatestXVRepository {

    /**
     * Uses only the first emitted selection, then removes the key from a new HashMap copy and
     * saves it, leaving the emitted map unchanged. An absent key still saves the unchanged copy.
     * If the stream ends without emitting, firstOrError fails with NoSuchElementException.
     */
    override fun removePlayerAt(position: Int): Completable {
        return localGreatestXVDataStore.observeSelectedPlayers()
            .firstOrError()
            .flatMapCompletable { localGreatestXVDataStore.saveSelectedPlayers(HashMap(it).apply { remove(position) }) }
    }

    override fun setCaptain(position: Int): Completable {
        return localGreatestXVDataStore.setCaptain(position)
    }

    override fun getAllPlayers(): Observable<CmsResult<List<SquadPlayerEntity>>> {
        // The Single emits once, so this Observable does not follow later changes to the stored
        // players.
        return localGetAllPlayers.fetchAllPlayers()
            .flatMapIfCollectionEmpty { fetchRemotePlayers() }
            .toObservable()
    }

    override fun saveSelectedPlayers(selectedPlayers: HashMap<Int, SquadPlayerEntity>): Completable {
        return localGreatestXVDataStore.saveSelectedPlayers(selectedPlayers)
    }

    /**
     * Converts the store's selection stream to an Observable, so later saves reach subscribers.
     */
    override fun getSelectedPlayers(): Observable<HashMap<Int, SquadPlayerEntity>> {
        return localGreatestXVDataStore.observeSelectedPlayers().toObservable()
    }

    /**
     * blockingGet holds the emitting thread until the local write finishes. A storage error thrown
     * there turns the Single into an error instead of emitting the players.
     */
    private fun fetchRemotePlayers(): Single<CmsResult<List<SquadPlayerEntity>>> = remoteGetAllPlayers
        .fetchAllPlayers()
        .doOnSuccess { result ->
            storePlayers(result).blockingGet()
        }

    /**
     * Passes the whole CmsResult to the local updater, whatever state it holds.
     */
    private fun storePlayers(
        result: CmsResult<List<SquadPlayerEntity>>
    ): Completable {
        return localSetAllPlayers.updateAllPlayers(result)
    }
}
