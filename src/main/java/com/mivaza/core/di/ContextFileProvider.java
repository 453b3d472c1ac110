package com.mivaza.core.di;

import android.content.Context;

import java.io.File;

public final class ContextFileProvider implements d.c.c_2<File> {
  private final f.a.a_2<Context> contextProvider;

  public ContextFileProvider(f.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static, so AppComponentImpl can pass its application directly without building a provider
   * instance.
   */
  public static File provideFile(Context context) {
    File file = CoreModule.cacheDirectory(context);
    d.c.e_2.c(file, "Cannot return null from a non-@Nullable @Provides method");
    return file;
  }

  @Override public File get() {
    // Each call asks contextProvider again and calls CoreModule again; nothing is cached here.
    return provideFile(contextProvider.get());
  }
}
