package com.mivaza.greatestxv.di.config

import com.pl.library.cms.base.model.CmsResult
import com.mivaza.greatestxv.squad.SquadRepository
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps all players and the selected players in memory.
 */
class InMemorySquadRepository : SquadRepository,
    SquadRepository.SquadPlayersUpdater, SquadRepository.SquadDataSource {

    /**
     * The subject is created with an empty map, so its value is never null and each new observer
     * gets a map at once.
     */
    private val selectedPlayers: BehaviorSubject<HashMap<Int, SquadPlayerEntity>> =
        BehaviorSubject.createDefault(HashMap())

    private var allPlayers: List<SquadPlayerEntity> = emptyList()

    override fun setCaptain(position: Int): Completable {
        // fromAction is lazy: nothing changes until the returned Completable is subscribed.
        return Completable.fromAction {

            // Disable all captains
            selectedPlayers.value?.forEach {
                it.value.isCaptain = false
            }

            // Now set the desired player as captain
            selectedPlayers.value?.get(position)?.isCaptain = true

            // The same map instance, changed in place, is emitted again so that observers see the
            // new captain. If position is absent, every captain has been cleared and none is set.
            selectedPlayers.value?.let {
                selectedPlayers.onNext(it)
            }
        }
    }

    /**
     * This always reports success. Before the first successful update the list is empty.
     */
    override fun fetchAllPlayers(): Single<CmsResult<List<SquadPlayerEntity>>> {
        return Single.just(
            CmsResult.Success(
                allPlayers
            )
        )
    }

    override fun updateAllPlayers(squadPlayerEntityList: CmsResult<out List<SquadPlayerEntity>>): Completable {
        return Completable.fromAction {
            // A result that is not Success is ignored, and the previous list is kept.
            when (squadPlayerEntityList) {
                is CmsResult.Success -> {
                    allPlayers = squadPlayerEntityList.data
                }
                else -> {}
            }
        }
    }

    override fun saveSelectedPlayers(players: HashMap<Int, SquadPlayerEntity>): Completable {
        return Completable.fromAction {
            // The caller's own entities are marked, and the caller's map itself is stored, so
            // later edits to that map are shared with this repository.
            players.forEach { playerEntry ->
                playerEntry.value.isSelected = true
            }
            // Players who leave the team leave its captaincy too.
            selectedPlayers.value?.values?.filter { it !in players.values }?.forEach { it.isCaptain = false }
            selectedPlayers.onNext(players)
        }
    }

    override fun observeSelectedPlayers(): Flowable<HashMap<Int, SquadPlayerEntity>> {
        // LATEST keeps only the newest map for a slow consumer.
        return selectedPlayers.toFlowable(BackpressureStrategy.LATEST)
    }
}
