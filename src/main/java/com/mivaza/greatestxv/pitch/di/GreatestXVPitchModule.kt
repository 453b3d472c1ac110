/*
 * Assembles the pitch presenter: five use cases are created inline around the one repository and
 * scheduler provider taken from the parent component, with the fragment as the view.
 */
package com.mivaza.greatestxv.pitch.di

import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.domain.GetSelectablePlayersUseCase
import com.mivaza.greatestxv.domain.GetSquadCountryIdsUseCase
import com.mivaza.greatestxv.domain.RemoveGreatestXVPlayerUseCase
import com.mivaza.greatestxv.domain.SelectPlayerUseCase
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import com.mivaza.greatestxv.pitch.GreatestXVPitchFragment
import com.mivaza.greatestxv.pitch.GreatestXVPitchPresenter
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import dagger.Module
import dagger.Provides

@Module
object GreatestXVPitchModule {

    /**
     * Unscoped, so each injection gets a new presenter and new use cases; all five share the
     * repository instance passed here, and only SquadSelectionUseCase receives the validator.
     */
    @Provides
    @JvmStatic
    fun presenter(
        fragment: GreatestXVPitchFragment,
        repository: GreatestXVRepository,
        selectionValidator: SelectionValidator,
        schedulerProvider: SchedulerProvider
    ): GreatestXVPitchPresenter = GreatestXVPitchPresenter(
        fragment,
        GetSquadCountryIdsUseCase(repository, schedulerProvider),
        SquadSelectionUseCase(repository, selectionValidator, schedulerProvider),
        GetSelectablePlayersUseCase(repository, schedulerProvider),
        SelectPlayerUseCase(repository, schedulerProvider),
        RemoveGreatestXVPlayerUseCase(repository, schedulerProvider)
    )
}
