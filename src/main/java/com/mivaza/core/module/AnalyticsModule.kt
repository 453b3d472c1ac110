/*
 * Factory methods that wire the analytics and crash-logging types together. A
 * FirebaseCrashlyticsLogger is built from an Activity and wrapped in CrashlyticsProviderImpl. An
 * existing tracker is wrapped in AnalyticsProviderImpl. The class holds no state, so each call
 * builds new wrapper objects; sharing one instance is up to whoever calls these methods.
 */
package com.mivaza.core.module

import android.app.Activity
import com.mivaza.core.analytics2.AnalyticsProvider
import com.mivaza.core.analytics2.AnalyticsProviderImpl
import com.mivaza.core.analytics2.AnalyticsTracker
import com.mivaza.core.analytics2.FirebaseAnalyticsTracker
import com.mivaza.core.crashlytics.CrashlyticsLogger
import com.mivaza.core.crashlytics.CrashlyticsProvider
import com.mivaza.core.crashlytics.CrashlyticsProviderImpl
import com.mivaza.core.crashlytics.FirebaseCrashlyticsLogger

class AnalyticsModule {

    fun provideCrashlyticsProvider(crashlytics: CrashlyticsLogger): CrashlyticsProvider =
        CrashlyticsProviderImpl(crashlytics)

    fun provideAnalyticsProvider(firebaseAnalytics: AnalyticsTracker): AnalyticsProvider =
        AnalyticsProviderImpl(firebaseAnalytics)

    /**
     * Passes the application context rather than the Activity, so the logger holds no reference to
     * the Activity itself.
     */
    fun provideCrashlytics(activity: Activity): CrashlyticsLogger =
        FirebaseCrashlyticsLogger(activity.applicationContext)

    /**
     * Exposes an already built FirebaseAnalyticsTracker under the AnalyticsTracker type without
     * wrapping it.
     */
    fun provideAnalyticsTracker(
        firebaseAnalytics: FirebaseAnalyticsTracker,
        activity: Activity
    ): AnalyticsTracker = firebaseAnalytics


}
