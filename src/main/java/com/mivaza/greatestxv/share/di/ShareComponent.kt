/*
 * Dagger graph for the share screen: it is built from the parent component plus the bound fragment
 * and Context, and it injects the fragment.
 */
package com.mivaza.greatestxv.share.di

import android.content.Context
import com.mivaza.greatestxv.GreatestXVComponent
import com.mivaza.greatestxv.share.GreatestXVShareFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [GreatestXVComponent::class], modules = [ShareModule::class])
interface ShareComponent {

    fun inject(fragment: GreatestXVShareFragment)

    @Component.Builder
    interface Builder {
        fun parentComponent(component: GreatestXVComponent): Builder

        @BindsInstance
        fun fragment(fragment: GreatestXVShareFragment): Builder

        // Lets @Inject constructors that take a Context, such as ImageSharer, be built in this
        // graph.
        @BindsInstance
        fun context(context: Context): Builder

        fun build(): ShareComponent
    }
}
