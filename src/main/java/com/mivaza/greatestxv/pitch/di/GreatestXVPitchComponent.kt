/*
 * Injects the pitch fragment with bindings from GreatestXVComponent and GreatestXVPitchModule; the
 * fragment is bound as an instance because the module's presenter uses it as its view.
 */
package com.mivaza.greatestxv.pitch.di

import com.mivaza.greatestxv.GreatestXVComponent
import com.mivaza.greatestxv.pitch.GreatestXVPitchFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [GreatestXVComponent::class], modules = [GreatestXVPitchModule::class])
interface GreatestXVPitchComponent {

    fun inject(fragment: GreatestXVPitchFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: GreatestXVPitchFragment): Builder

        fun parentComponent(component: GreatestXVComponent): Builder

        fun build(): GreatestXVPitchComponent
    }
}
