package com.mivaza.core.module;

import com.mivaza.core.crashlytics.CrashlyticsLogger;
import com.mivaza.core.crashlytics.CrashlyticsProvider;

/**
 * Supplies the CrashlyticsProvider that AnalyticsModule builds from a CrashlyticsLogger.
 */
public final class ActivityPresenterFactory implements d.c.c_2<CrashlyticsProvider> {
  private final AnalyticsModule module;

  private final f.a.a_2<CrashlyticsLogger> crashlyticsLoggerProvider;

  public ActivityPresenterFactory(AnalyticsModule module,
      f.a.a_2<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.module = module;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  @Override public CrashlyticsProvider get() {
    // The logger is resolved on every call, and the module is asked again each time.
    return providePresenter(module, crashlyticsLoggerProvider.get());
  }

  public static ActivityPresenterFactory create(AnalyticsModule module,
      f.a.a_2<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new ActivityPresenterFactory(module, crashlyticsLoggerProvider);
  }

  /**
   * Static, so callers holding a module and a logger can skip the provider. The message applies to
   * the module's result.
   */
  public static CrashlyticsProvider providePresenter(AnalyticsModule instance,
      CrashlyticsLogger crashlyticsLogger) {
    CrashlyticsProvider presenter = instance.provideCrashlyticsProvider(crashlyticsLogger);
    d.c.e_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
