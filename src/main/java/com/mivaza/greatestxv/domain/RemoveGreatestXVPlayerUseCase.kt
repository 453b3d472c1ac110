/*
 * Removes one player from the saved selection: it reads the current player map once, saves a copy
 * without that id, and completes when the save ends. Errors are printed to standard error and
 * still passed on.
 */
package com.mivaza.greatestxv.domain

import app.common.rx.applyCompletableSchedulers
import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.entity.SquadPlayerEntity
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import io.reactivex.Completable
import io.reactivex.functions.Consumer

class RemoveGreatestXVPlayerUseCase(
  private val greatestXVRepository: GreatestXVRepository,
  private val schedulerProvider: SchedulerProvider
) {

  fun remove(playerId: Int): Completable =
      greatestXVRepository
          .getSelectedPlayers()
          .firstOrError()
          .doOnSuccess { map ->
            val newMap = HashMap<Int, SquadPlayerEntity>().apply {
              putAll(map)
              remove(playerId)
            }

            // Blocking here makes the Completable wait for the save. A save failure is thrown from
            // doOnSuccess and reaches doOnError.
            greatestXVRepository.saveSelectedPlayers(newMap).blockingAwait()
          }
          .doOnError(ErrorPrinter)
          .ignoreElement()
          .applyCompletableSchedulers(schedulerProvider)


  private object ErrorPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
      System.err.println(t)
    }
  }
}
