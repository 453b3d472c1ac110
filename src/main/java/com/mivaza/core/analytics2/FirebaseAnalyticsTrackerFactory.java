/*
 * Dagger factory that builds a new FirebaseAnalyticsTracker from an Activity and a
 * CrashlyticsProvider, each taken from its own provider. get() resolves both and calls the static
 * newInstance, which only calls the constructor. The CrashlyticsProvider comes from the chain in
 * CrashlyticsProviderFactory.
 */
package com.mivaza.core.analytics2;

import android.app.Activity;

import com.mivaza.core.crashlytics.CrashlyticsProvider;

public final class FirebaseAnalyticsTrackerFactory implements dagger.internal.Factory<FirebaseAnalyticsTracker> {
  private final javax.inject.Provider<Activity> activityProvider;

  private final javax.inject.Provider<CrashlyticsProvider> crashlyticsProvider;

  public FirebaseAnalyticsTrackerFactory(javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<CrashlyticsProvider> crashlyticsProvider) {
    this.activityProvider = activityProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override public FirebaseAnalyticsTracker get() {
    // Both providers are resolved on every call, so each get() returns a separate tracker
    // instance.
    return newInstance(activityProvider.get(), crashlyticsProvider.get());
  }

  public static FirebaseAnalyticsTrackerFactory create(javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<CrashlyticsProvider> crashlyticsProvider) {
    return new FirebaseAnalyticsTrackerFactory(activityProvider, crashlyticsProvider);
  }

  public static FirebaseAnalyticsTracker newInstance(Activity activity,
      CrashlyticsProvider crashlyticsProvider) {
    return new FirebaseAnalyticsTracker(activity, crashlyticsProvider);
  }
}
