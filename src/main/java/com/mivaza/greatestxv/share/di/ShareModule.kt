/*
 * Supplies the share presenter, with the fragment as its view and a squad selection use case built
 * from the parent's repository, validator and scheduler provider.
 */
package com.mivaza.greatestxv.share.di

import app.common.scheduler.SchedulerProvider
import com.mivaza.greatestxv.domain.SquadSelectionUseCase
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import com.mivaza.greatestxv.share.GreatestXVShareFragment
import com.mivaza.greatestxv.share.GreatestXVSharePresenter
import dagger.Module
import dagger.Provides

@Module
object ShareModule {

    /**
     * Unscoped: every request builds a new presenter and a new use case.
     */
    @Provides
    @JvmStatic
    fun presenter(
        fragment: GreatestXVShareFragment,
        repository: GreatestXVRepository,
        selectionValidator: SelectionValidator,
        schedulerProvider: SchedulerProvider
    ): GreatestXVSharePresenter = GreatestXVSharePresenter(
        fragment,
        SquadSelectionUseCase(repository, selectionValidator, schedulerProvider)
    )
}
