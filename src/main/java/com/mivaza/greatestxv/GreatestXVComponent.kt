package com.mivaza.greatestxv

import app.common.scheduler.SchedulerProvider
import com.mivaza.core.di.AppComponent
import com.mivaza.greatestxv.selection.SelectionValidator
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository
import dagger.BindsInstance
import dagger.Component

/**
 * Parent of every Greatest XV fragment component. The repository comes from the core component;
 * the getters below are what the fragment components can see.
 */
@Component(dependencies = [AppComponent::class], modules = [GreatestXVModule::class])
interface GreatestXVComponent {

    fun greatestXVRepository(): GreatestXVRepository

    fun schedulerProvider(): SchedulerProvider

    fun selectionValidator(): SelectionValidator

    fun inject(activity: GreatestXVActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun activity(activity: GreatestXVActivity): Builder

        fun build(): GreatestXVComponent
    }
}
