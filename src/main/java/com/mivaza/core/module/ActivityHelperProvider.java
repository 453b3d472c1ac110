package com.mivaza.core.module;

import android.app.Activity;

import com.mivaza.core.crashlytics.CrashlyticsLogger;

/**
 * Supplies the CrashlyticsLogger that AnalyticsModule builds for an Activity.
 */
public final class ActivityHelperProvider implements dagger.internal.Factory<CrashlyticsLogger> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public ActivityHelperProvider(AnalyticsModule module, javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override public CrashlyticsLogger get() {
    // The activity is resolved again on every call, so the logger follows the current activity.
    return provideActivityHelper(module, activityProvider.get());
  }

  public static ActivityHelperProvider create(AnalyticsModule module,
      javax.inject.Provider<Activity> activityProvider) {
    return new ActivityHelperProvider(module, activityProvider);
  }

  /**
   * Static, so callers holding a module and an activity can skip the provider.
   */
  public static CrashlyticsLogger provideActivityHelper(AnalyticsModule instance,
      Activity activity) {
    CrashlyticsLogger analyticsHelper = instance.provideCrashlytics(activity);
    dagger.internal.Preconditions.checkNotNull(analyticsHelper, "Cannot return null from a non-@Nullable @Provides method");
    return analyticsHelper;
  }
}
