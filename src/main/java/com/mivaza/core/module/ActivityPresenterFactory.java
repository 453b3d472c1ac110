package com.mivaza.core.module;

import com.mivaza.core.crashlytics.CrashlyticsLogger;
import com.mivaza.core.crashlytics.CrashlyticsProvider;

/**
 * Supplies the CrashlyticsProvider that AnalyticsModule builds from a CrashlyticsLogger.
 */
public final class ActivityPresenterFactory implements dagger.internal.Factory<CrashlyticsProvider> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  public ActivityPresenterFactory(AnalyticsModule module,
      javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.module = module;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  @Override public CrashlyticsProvider get() {
    // The logger is resolved on every call, and the module is asked again each time.
    return providePresenter(module, crashlyticsLoggerProvider.get());
  }

  public static ActivityPresenterFactory create(AnalyticsModule module,
      javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new ActivityPresenterFactory(module, crashlyticsLoggerProvider);
  }

  /**
   * Static, so callers holding a module and a logger can skip the provider. The message applies to
   * the module's result.
   */
  public static CrashlyticsProvider providePresenter(AnalyticsModule instance,
      CrashlyticsLogger crashlyticsLogger) {
    CrashlyticsProvider presenter = instance.provideCrashlyticsProvider(crashlyticsLogger);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
