package com.mivaza.core.module;

import com.mivaza.core.analytics2.AnalyticsProvider;
import com.mivaza.core.analytics2.AnalyticsTracker;

/**
 * Supplies the AnalyticsProvider that AnalyticsModule builds from an AnalyticsTracker.
 */
public final class ActivityPresenterProvider implements dagger.internal.Factory<AnalyticsProvider> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ActivityPresenterProvider(AnalyticsModule module,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override public AnalyticsProvider get() {
    // The tracker is resolved on every call, and the module is asked again each time.
    return provideActivityPresenter(module, analyticsTrackerProvider.get());
  }

  public static ActivityPresenterProvider create(AnalyticsModule module,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ActivityPresenterProvider(module, analyticsTrackerProvider);
  }

  /**
   * Static, so callers holding a module and a tracker can skip the provider. The message applies
   * to the module's result.
   */
  public static AnalyticsProvider provideActivityPresenter(AnalyticsModule instance,
      AnalyticsTracker analyticsTracker) {
    AnalyticsProvider presenter = instance.provideAnalyticsProvider(analyticsTracker);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
