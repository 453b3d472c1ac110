/*
 * Serves reads and edits of the squad. It exposes the full player list, looks up one player by id,
 * derives the team state from each emitted selection, and passes remove and captain changes to the
 * repository. Every stream runs on the schedulers from schedulerProvider. SelectionValidator
 * checks the selection, and only a Valid result makes the squad submittable.
 */
package com.mivaza.greatestxv.domain

import app.common.rx.applyCompletableSchedulers
import app.common.rx.applyObservableSchedulers
import app.common.rx.applySingleSchedulers
import app.common.scheduler.SchedulerProvider
import com.pl.library.cms.base.model.CmsResult
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.selection.SelectedGreatestXVTeam
import com.mivaza.greatestxv.selection.SelectionResult
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class SquadSelectionUseCase(
    private val greatestXVRepository: GreatestXVRepository,
    private val selectionValidator: SelectionValidator,
    private val schedulerProvider: SchedulerProvider
) {

    private fun calculateRemainingSlots(selectedPlayers: HashMap<Int, SquadPlayerEntity>): Int {
        // This counts the slots left out of 15, so 12 filled positions leave 3.
        return 15 - selectedPlayers.count()
    }

    fun getAllPlayers(): Observable<CmsResult<List<SquadPlayerEntity>>> {
        return greatestXVRepository.getAllPlayers().applyObservableSchedulers(schedulerProvider)
    }

    /**
     * Only the first player list is read. A failed result and an unknown id both end the Single
     * with an error, because the exception thrown inside flatMap becomes that error.
     */
    fun getPlayerById(id: Long): Single<SquadPlayerEntity> = getAllPlayers()
        .firstOrError().flatMap { cmsResult ->
                val player = if (cmsResult is CmsResult.Success) {
                    cmsResult.data.firstOrNull {
                        it.id == id
                    }
                } else null
                if (player == null) {
                    throw Exception("player Id not found")
                } else Single.just(player)
        }.applySingleSchedulers(schedulerProvider)

    /**
     * Fetches the squad selection from the repository.
     */
    fun getSquadState(): Observable<SelectedGreatestXVTeam> {
        // This runs again for each selection map the repository emits, so the team state follows
        // every change.
        return greatestXVRepository.getSelectedPlayers().map {
            val selectionResult = selectionValidator.validateSelection(it)
            val canSubmitSquad = selectionResult == SelectionResult.Valid
            val list = ArrayList<SquadPlayerEntity>()
            it.toList().forEach { list.add(it.second) }
            // If several players are flagged captain, the first in the map's iteration order wins,
            // and none flagged gives null.
            val captain = list.firstOrNull {
                it.isCaptain
            }
            val remainingPlayerCount = calculateRemainingSlots(it)
            SelectedGreatestXVTeam(
                selectedPlayers = it,
                isValid = selectionResult,
                isSubmittable = canSubmitSquad,
                remainingPlayerCount = remainingPlayerCount,
                captain = captain
            )
        }.applyObservableSchedulers(schedulerProvider)
    }

    fun removePlayer(position: Int): Completable {
        return greatestXVRepository.removePlayerAt(position).applyCompletableSchedulers(schedulerProvider)
    }

    fun setCaptain(position: Int): Completable {
        return greatestXVRepository.setCaptain(position).applyCompletableSchedulers(schedulerProvider)
    }
}
