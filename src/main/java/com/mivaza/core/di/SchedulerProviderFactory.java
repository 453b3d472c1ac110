/*
 * Dagger factory for SchedulerProvider backed by the static CoreModule.schedulerProvider(), so it
 * needs no module instance and no other dependencies.
 */
package com.mivaza.core.di;

import com.mivaza.core.SchedulerProvider;

public final class SchedulerProviderFactory implements dagger.internal.Factory<SchedulerProvider> {
  public static SchedulerProvider provideSchedulerProvider() {
    SchedulerProvider schedulerProvider = CoreModule.schedulerProvider();
    // A null from CoreModule throws here with this message.
    dagger.internal.Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable @Provides method");
    return schedulerProvider;
  }

  /**
   * Calls CoreModule.schedulerProvider() again on every call.
   */
  @Override public SchedulerProvider get() {
    return provideSchedulerProvider();
  }
}
