/*
 * Dagger factory for the AnalyticsTracker binding. It takes a FirebaseAnalyticsTracker and an
 * Activity from providers and calls AnalyticsModule.provideAnalyticsTracker with them. It then
 * returns the Firebase tracker it was given, so AnalyticsTracker always resolves to that
 * FirebaseAnalyticsTracker instance.
 */
package com.mivaza.core.module;

import android.app.Activity;

import com.mivaza.core.analytics2.AnalyticsTracker;
import com.mivaza.core.analytics2.FirebaseAnalyticsTracker;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private final javax.inject.Provider<Activity> activityProvider;

  public AnalyticsTrackerFactory(AnalyticsModule module,
      javax.inject.Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.firebaseAnalyticsTrackerProvider = firebaseAnalyticsTrackerProvider;
    this.activityProvider = activityProvider;
  }

  @Override public AnalyticsTracker get() {
    // Both providers are resolved on every call, before the module method runs.
    return provideAnalyticsTracker(module, firebaseAnalyticsTrackerProvider.get(), activityProvider.get());
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module,
      javax.inject.Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      javax.inject.Provider<Activity> activityProvider) {
    return new AnalyticsTrackerFactory(module, firebaseAnalyticsTrackerProvider, activityProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AnalyticsModule instance,
      FirebaseAnalyticsTracker firebaseAnalyticsTracker, Activity activity) {
    // The module's result is not used; the given tracker itself is provided
    instance.provideAnalyticsTracker(firebaseAnalyticsTracker, activity);
    // The null check applies to the tracker that was passed in, so it throws only when the
    // FirebaseAnalyticsTracker provider supplied null. The module's return value is never checked.
    dagger.internal.Preconditions.checkNotNull(firebaseAnalyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAnalyticsTracker;
  }
}
