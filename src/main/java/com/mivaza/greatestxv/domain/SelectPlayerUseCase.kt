/*
 * Places one player at a shirt position by reading the current selection once, saving a changed
 * copy back through the repository, and completing when that save ends.
 */
package com.mivaza.greatestxv.domain

import app.common.rx.applyCompletableSchedulers
import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository

import io.reactivex.Completable

class SelectPlayerUseCase(
    private val greatestXVRepository: GreatestXVRepository,
    private val schedulerProvider: SchedulerProvider,
) {
    fun selectPlayer(squadPlayerEntity: SquadPlayerEntity, position: Int): Completable =
        greatestXVRepository.getSelectedPlayers().map {
            // Filling a fresh map leaves the map the repository emitted unchanged.
            val hashMap = HashMap<Int, SquadPlayerEntity>()
            hashMap.putAll(it)
            // Any player already at this position is replaced, so {1: A} with B at 1 saves {1: B}.
            hashMap[position] = squadPlayerEntity
            return@map hashMap
        }.firstOrError().flatMapCompletable {
            // The returned Completable ends when the save does, and a failed save reaches the caller.
            greatestXVRepository.saveSelectedPlayers(it)
        }.doOnError {
            System.err.println(it)
        }.applyCompletableSchedulers(schedulerProvider)

}
