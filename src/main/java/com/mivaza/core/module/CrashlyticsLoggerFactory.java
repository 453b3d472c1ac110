/*
 * Dagger factory for CrashlyticsLogger, built by AnalyticsModule.provideCrashlytics from an
 * Activity. That logger feeds CrashlyticsProviderFactory, whose result
 * FirebaseAnalyticsTrackerFactory consumes.
 */
package com.mivaza.core.module;

import android.app.Activity;

import com.mivaza.core.crashlytics.CrashlyticsLogger;

public final class CrashlyticsLoggerFactory implements dagger.internal.Factory<CrashlyticsLogger> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public CrashlyticsLoggerFactory(AnalyticsModule module, javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override public CrashlyticsLogger get() {
    // The Activity is resolved on each get(), so every call asks the module for a logger tied to
    // the current Activity.
    return provideCrashlyticsLogger(module, activityProvider.get());
  }

  public static CrashlyticsLoggerFactory create(AnalyticsModule module,
      javax.inject.Provider<Activity> activityProvider) {
    return new CrashlyticsLoggerFactory(module, activityProvider);
  }

  public static CrashlyticsLogger provideCrashlyticsLogger(AnalyticsModule instance,
      Activity activity) {
    CrashlyticsLogger crashlyticsLogger = instance.provideCrashlytics(activity);
    // A null logger from the module throws here rather than being passed on to the Crashlytics
    // provider.
    dagger.internal.Preconditions.checkNotNull(crashlyticsLogger, "Cannot return null from a non-@Nullable @Provides method");
    return crashlyticsLogger;
  }
}
