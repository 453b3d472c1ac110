package com.mivaza.core.module;

import android.app.Activity;

import com.mivaza.core.analytics2.AnalyticsTracker;
import com.mivaza.core.analytics2.FirebaseAnalyticsTracker;

/**
 * Supplies an AnalyticsTracker, which is always the FirebaseAnalyticsTracker it is given.
 */
public final class ActivityControllerProvider implements d.c.c_2<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final f.a.a_2<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private final f.a.a_2<Activity> activityProvider;

  public ActivityControllerProvider(AnalyticsModule module,
      f.a.a_2<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      f.a.a_2<Activity> activityProvider) {
    this.module = module;
    this.firebaseAnalyticsTrackerProvider = firebaseAnalyticsTrackerProvider;
    this.activityProvider = activityProvider;
  }

  @Override public AnalyticsTracker get() {
    return provideActivityController(module, firebaseAnalyticsTrackerProvider.get(), activityProvider.get());
  }

  public static ActivityControllerProvider create(AnalyticsModule module,
      f.a.a_2<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      f.a.a_2<Activity> activityProvider) {
    return new ActivityControllerProvider(module, firebaseAnalyticsTrackerProvider, activityProvider);
  }

  /**
   * The activity is passed only to the module, and never to the tracker that is returned.
   */
  public static AnalyticsTracker provideActivityController(AnalyticsModule instance,
      FirebaseAnalyticsTracker firebaseAnalyticsTracker, Activity activity) {
    // The module's result is not used; the given tracker itself is provided
    instance.provideAnalyticsTracker(firebaseAnalyticsTracker, activity);
    d.c.e_2.c(firebaseAnalyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseAnalyticsTracker;
  }
}
