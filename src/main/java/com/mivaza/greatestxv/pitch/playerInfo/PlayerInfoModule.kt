/*
 * Builds a player info presenter whose view is the dialog fragment, with three use cases created
 * per call over the same repository and scheduler provider.
 */
package com.mivaza.greatestxv.pitch.playerInfo

import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.domain.RemoveGreatestXVPlayerUseCase
import com.mivaza.greatestxv.domain.SelectPlayerUseCase
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import dagger.Module
import dagger.Provides

@Module
object PlayerInfoModule {

    /**
     * Unscoped, so each request gets a new presenter and new use cases. The repository, validator
     * and scheduler provider come from the parent component.
     */
    @Provides
    @JvmStatic
    fun presenter(
        fragment: GreatestXVPlayerInfoDialogFragment,
        repository: GreatestXVRepository,
        selectionValidator: SelectionValidator,
        schedulerProvider: SchedulerProvider
    ): GreatestXVPlayerInfoPresenter = GreatestXVPlayerInfoPresenter(
        fragment,
        SquadSelectionUseCase(repository, selectionValidator, schedulerProvider),
        SelectPlayerUseCase(repository, schedulerProvider),
        RemoveGreatestXVPlayerUseCase(repository, schedulerProvider)
    )
}
