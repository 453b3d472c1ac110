/*
 * Supplies the system ConnectivityManager from a Context. AppComponentImpl calls the static method
 * directly, while get fetches a context from its provider on every call.
 */
package com.mivaza.core.di;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerProvider implements dagger.internal.Factory<ConnectivityManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public ConnectivityManagerProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    ConnectivityManager connectivityManager = CoreModule.connectivityManager(context);
    // A null from CoreModule becomes a NullPointerException here instead of being returned.
    dagger.internal.Preconditions.checkNotNull(connectivityManager, "Cannot return null from a non-@Nullable @Provides method");
    return connectivityManager;
  }

  @Override public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }
}
