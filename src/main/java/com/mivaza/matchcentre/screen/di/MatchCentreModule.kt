package com.mivaza.matchcentre.screen.di

import com.mivaza.core.SchedulerProvider
import com.mivaza.data.repository3.MatchDataRepository
import com.mivaza.data.usecase.MatchDataUseCase
import com.mivaza.matchcentre.screen.MatchCentrePresenter
import com.mivaza.matchcentre.screen.MatchCentrePresenterImpl
import com.mivaza.matchcentre.screen.MatchCentreView
import dagger.Module
import dagger.Provides

/**
 * Builds the presenter from the bound view and what AppComponent exposes: matchDataRepository() for the
 * match data and schedulerProvider() for the schedulers.
 */
@Module
object MatchCentreModule {

    @Provides
    @JvmStatic
    fun presenter(
        view: MatchCentreView,
        matchDataRepository: MatchDataRepository,
        schedulerProvider: SchedulerProvider
    ): MatchCentrePresenter = MatchCentrePresenterImpl(
        view,
        MatchDataUseCase(matchDataRepository),
        schedulerProvider
    )
}
