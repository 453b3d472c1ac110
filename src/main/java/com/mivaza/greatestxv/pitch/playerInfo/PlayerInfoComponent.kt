/*
 * Dagger graph for the player info dialog: the fragment is bound as an instance, the parent
 * component supplies what PlayerInfoModule needs, and inject then fills the fragment.
 */
package com.mivaza.greatestxv.pitch.playerInfo

import com.mivaza.greatestxv.GreatestXVComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [GreatestXVComponent::class], modules = [PlayerInfoModule::class])
interface PlayerInfoComponent {

    fun inject(fragment: GreatestXVPlayerInfoDialogFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: GreatestXVPlayerInfoDialogFragment): Builder

        fun parentComponent(component: GreatestXVComponent): Builder

        fun build(): PlayerInfoComponent
    }
}
