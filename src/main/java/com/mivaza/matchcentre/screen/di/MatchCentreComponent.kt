/*
 * Dagger component that takes AppComponent as a dependency and uses MatchCentreModule. Its factory
 * binds the given MatchCentreView instance, and the controller passes itself to the Callback's
 * onResult.
 */
package com.mivaza.matchcentre.screen.di

import com.mivaza.core.di.AppComponent
import com.mivaza.core.di.Callback
import com.mivaza.matchcentre.screen.MatchCentreView
import com.mivaza.matchcentre.screen.MatchDataController
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [MatchCentreModule::class])
interface MatchCentreComponent : Callback<MatchDataController> {

    @Component.Factory
    interface Builder {
        fun build(
            @BindsInstance view: MatchCentreView,
            appComponent: AppComponent
        ): MatchCentreComponent
    }
}
