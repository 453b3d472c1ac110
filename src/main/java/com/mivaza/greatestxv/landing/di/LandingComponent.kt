/*
 * Injects the landing fragment from bindings GreatestXVComponent exposes; with no module,
 * everything it supplies comes from the parent component or the bound fragment, which
 * LandingAnalytics takes through its constructor.
 */
package com.mivaza.greatestxv.landing.di

import com.mivaza.greatestxv.GreatestXVComponent
import com.mivaza.greatestxv.landing.GreatestXVLandingFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [GreatestXVComponent::class])
interface LandingComponent {

    fun inject(fragment: GreatestXVLandingFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: GreatestXVLandingFragment): Builder

        fun parentComponent(component: GreatestXVComponent): Builder

        fun build(): LandingComponent
    }
}
