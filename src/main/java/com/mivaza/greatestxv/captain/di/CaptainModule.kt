/*
 * Builds the captain screen's presenter from the fragment, which serves as its view, and from the
 * parent component's repository, validator and scheduler provider.
 */
package com.mivaza.greatestxv.captain.di

import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.captain.GreatestXVSelectCaptainFragment
import com.mivaza.greatestxv.captain.GreatestXVSelectCaptainPresenter
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import dagger.Module
import dagger.Provides

@Module
object CaptainModule {

    /**
     * Unscoped, so every injection creates a new presenter with its own SquadSelectionUseCase; the
     * use case is built here inline rather than injected, so no other binding receives it.
     */
    @Provides
    @JvmStatic
    fun presenter(
        fragment: GreatestXVSelectCaptainFragment,
        repository: GreatestXVRepository,
        selectionValidator: SelectionValidator,
        schedulerProvider: SchedulerProvider
    ): GreatestXVSelectCaptainPresenter = GreatestXVSelectCaptainPresenter(
        fragment,
        SquadSelectionUseCase(repository, selectionValidator, schedulerProvider)
    )
}
