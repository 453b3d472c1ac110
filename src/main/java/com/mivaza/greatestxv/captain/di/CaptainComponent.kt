/*
 * Injects the captain fragment from the bindings GreatestXVComponent exposes plus CaptainModule's
 * presenter; the builder needs both the parent component and the fragment instance before build,
 * since the module uses the fragment as the view.
 */
package com.mivaza.greatestxv.captain.di

import com.mivaza.greatestxv.GreatestXVComponent
import com.mivaza.greatestxv.captain.GreatestXVSelectCaptainFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [GreatestXVComponent::class], modules = [CaptainModule::class])
interface CaptainComponent {

    fun inject(fragment: GreatestXVSelectCaptainFragment)

    @Component.Builder
    interface Builder {
        fun parentComponent(component: GreatestXVComponent): Builder

        @BindsInstance
        fun fragment(fragment: GreatestXVSelectCaptainFragment): Builder

        fun build(): CaptainComponent
    }
}
