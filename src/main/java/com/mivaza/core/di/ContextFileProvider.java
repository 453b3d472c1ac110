/*
 * Supplies the cache directory File from a Context, in the same way ConnectivityManagerProvider
 * supplies its manager; AppComponentImpl calls provideFile directly.
 */
package com.mivaza.core.di;

import android.content.Context;

import java.io.File;

public final class ContextFileProvider implements dagger.internal.Factory<File> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextFileProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static File provideFile(Context context) {
    File file = CoreModule.cacheDirectory(context);
    // A null from CoreModule.cacheDirectory fails right away with this message.
    dagger.internal.Preconditions.checkNotNull(file, "Cannot return null from a non-@Nullable @Provides method");
    return file;
  }

  @Override public File get() {
    return provideFile(contextProvider.get());
  }
}
