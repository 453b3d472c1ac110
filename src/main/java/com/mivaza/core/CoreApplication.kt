/*
 * Application class that installs MultiDex, sets a global RxJava error handler in onCreate and
 * stores itself for requireInstance. The app component is built lazily, on the first
 * coreComponentOf call, from any context whose application context is this class.
 */
package com.mivaza.core

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.mivaza.core.di.AppComponent
import com.mivaza.core.di.AppComponentImpl
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

class CoreApplication : MultiDexApplication() {

    /**
     * Built once, on first access, and then reused for every later call.
     */
    private val componentLazy by lazy {
        AppComponentImpl.builder()
                .application(this)
                .build()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initCrashHandler()
        instance = this
    }

    private fun initCrashHandler() {
        RxJavaPlugins.setErrorHandler(ErrorHandler.instance)
    }

    private fun getComponent(): AppComponent {
        return componentLazy
    }

    companion object {

        /**
         * requireInstance throws if it is called before onCreate has set this field.
         */
        private lateinit var instance: CoreApplication

        fun requireInstance(): CoreApplication {
            return CoreApplication.instance
        }

        fun coreComponentOf(context: Context): AppComponent {
            // The cast throws if the application context is not a CoreApplication.
            val application = context.applicationContext as CoreApplication
            return application.getComponent()
        }

    }

    // Reports one kind of RxJava error and hands all others to the current thread's handler.
    private class ErrorHandler<T> : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            // Only this error type goes to Crashlytics. Anything else goes to the
            // thread's handler, and is dropped if none is set.
            if (throwable is io.reactivex.exceptions.UndeliverableException) {
                AppDependencies.crashlyticsProvider.getCrashlytics().recordException(throwable)
            } else {
                // Errors other than UndeliverableException reach the thread's handler and are
                // dropped if that handler is null.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), throwable)
            }
        }

        companion object {

            /**
             * A single shared handler object, installed by initCrashHandler.
             */
            val instance = ErrorHandler<Any>()
        }
    }
}
