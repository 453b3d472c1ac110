/*
 * Supplies core dependencies through static companion providers: the default scheduler provider,
 * the system ConnectivityManager and the cache directory, the last two read from a Context the
 * graph must already provide.
 */
package com.mivaza.core.di

import android.content.Context
import android.net.ConnectivityManager
import com.mivaza.core.DefaultSchedulerProvider
import com.mivaza.core.SchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.io.File

@Module
abstract class CoreModule {

    @Module
    companion object {

        @Provides
        @Reusable
        @JvmStatic
        fun schedulerProvider(): SchedulerProvider {
            return DefaultSchedulerProvider
        }

        @Provides
        @Reusable
        @JvmStatic
        fun connectivityManager(context: Context): ConnectivityManager {
            return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        @Provides
        @JvmStatic
        fun cacheDirectory(context: Context): File = context.cacheDir

    }
}
