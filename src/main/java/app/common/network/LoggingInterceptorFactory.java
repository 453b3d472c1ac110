/*
 * Dagger factory for an OkHttp Interceptor made by NetworkModule.createLoggingInterceptor. get()
 * forwards the stored module to the static provideLoggingInterceptor, which builds a new
 * interceptor on every call.
 */
package app.common.network;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<Interceptor> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideLoggingInterceptor(module);
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static Interceptor provideLoggingInterceptor(NetworkModule instance) {
        Interceptor interceptor = instance.createLoggingInterceptor();
        // A null interceptor from the module throws here instead of being returned.
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
