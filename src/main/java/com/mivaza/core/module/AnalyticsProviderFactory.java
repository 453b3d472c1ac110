/*
 * Dagger factory for AnalyticsProvider. It takes an AnalyticsTracker from its provider and passes
 * it to AnalyticsModule.provideAnalyticsProvider. That tracker is the one AnalyticsTrackerFactory
 * returns, so the provider wraps the FirebaseAnalyticsTracker.
 */
package com.mivaza.core.module;

import com.mivaza.core.analytics2.AnalyticsProvider;
import com.mivaza.core.analytics2.AnalyticsTracker;

public final class AnalyticsProviderFactory implements dagger.internal.Factory<AnalyticsProvider> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AnalyticsProviderFactory(AnalyticsModule module,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override public AnalyticsProvider get() {
    // The tracker is resolved on every get(), and the module is asked for a new provider each
    // time.
    return provideAnalyticsProvider(module, analyticsTrackerProvider.get());
  }

  public static AnalyticsProviderFactory create(AnalyticsModule module,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AnalyticsProviderFactory(module, analyticsTrackerProvider);
  }

  public static AnalyticsProvider provideAnalyticsProvider(AnalyticsModule instance,
      AnalyticsTracker analyticsTracker) {
    AnalyticsProvider analyticsProvider = instance.provideAnalyticsProvider(analyticsTracker);
    // A null provider from the module throws here with this message.
    dagger.internal.Preconditions.checkNotNull(analyticsProvider, "Cannot return null from a non-@Nullable @Provides method");
    return analyticsProvider;
  }
}
