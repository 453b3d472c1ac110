package com.mivaza.core.di;

import com.mivaza.core.SchedulerProvider;

public final class SettingsProvider implements dagger.internal.Factory<SchedulerProvider> {
  /**
   * Has no inputs, so the class needs no fields or constructor.
   */
  public static SchedulerProvider provideSettings() {
    SchedulerProvider settings = CoreModule.settings();
    dagger.internal.Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
    return settings;
  }

  /**
   * Calls CoreModule.settings() again on every call.
   */
  @Override public SchedulerProvider get() {
    return provideSettings();
  }
}
