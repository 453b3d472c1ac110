/*
 * Describes the shared object graph: getters return its scheduler provider, repositories and error
 * presenter, and a nested builder takes the application instance before building.
 */
package com.mivaza.core.di

import com.mivaza.core.CoreApplication
import com.mivaza.core.SchedulerProvider
import com.mivaza.core.snackbar.ErrorPresenter
import com.mivaza.data.repository3.MatchDataRepository
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import dagger.BindsInstance

/**
 * These getters expose graph objects to code that Dagger does not inject.
 */
interface AppComponent {
    fun schedulerProvider(): SchedulerProvider

    fun matchDataRepository(): MatchDataRepository

    fun errorPresenter(): ErrorPresenter

    fun greatestXvRepository(): GreatestXVRepository

    interface Builder {
        fun build(): AppComponent

        @BindsInstance
        fun application(application: CoreApplication): Builder
    }
}
