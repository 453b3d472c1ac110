/*
 * Dagger factory for CrashlyticsProvider. It takes a CrashlyticsLogger from its provider and
 * passes it to AnalyticsModule.provideCrashlyticsProvider. The result is the CrashlyticsProvider
 * that FirebaseAnalyticsTrackerFactory passes to each tracker it builds.
 */
package com.mivaza.core.module;

import com.mivaza.core.crashlytics.CrashlyticsLogger;
import com.mivaza.core.crashlytics.CrashlyticsProvider;

public final class CrashlyticsProviderFactory implements dagger.internal.Factory<CrashlyticsProvider> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  public CrashlyticsProviderFactory(AnalyticsModule module,
      javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.module = module;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  @Override public CrashlyticsProvider get() {
    // The logger is resolved on every call, so when its provider is CrashlyticsLoggerFactory, each
    // get() also runs provideCrashlytics again.
    return provideCrashlyticsProvider(module, crashlyticsLoggerProvider.get());
  }

  public static CrashlyticsProviderFactory create(AnalyticsModule module,
      javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new CrashlyticsProviderFactory(module, crashlyticsLoggerProvider);
  }

  public static CrashlyticsProvider provideCrashlyticsProvider(AnalyticsModule instance,
      CrashlyticsLogger crashlyticsLogger) {
    CrashlyticsProvider crashlyticsProvider = instance.provideCrashlyticsProvider(crashlyticsLogger);
    // A null provider from the module throws here with this message.
    dagger.internal.Preconditions.checkNotNull(crashlyticsProvider, "Cannot return null from a non-@Nullable @Provides method");
    return crashlyticsProvider;
  }
}
