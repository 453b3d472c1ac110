/*
 * Dagger factory that builds the OkHttpClient by passing the Interceptor set from its provider to
 * NetworkModule.createHttpClient. get() resolves the set and hands it to the static
 * provideHttpClient.
 */
package app.common.network;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.Set;

public final class HttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule module;

    private final javax.inject.Provider<Set<Interceptor>> setProvider;

    public HttpClientFactory(NetworkModule module, javax.inject.Provider<Set<Interceptor>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public OkHttpClient get() {
        // The set is read from setProvider on each get(), and createHttpClient runs again each
        // time. Nothing is cached in this class.
        return provideHttpClient(module, setProvider.get());
    }

    public static HttpClientFactory create(NetworkModule module, javax.inject.Provider<Set<Interceptor>> setProvider) {
        return new HttpClientFactory(module, setProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule instance, Set<Interceptor> interceptors) {
        OkHttpClient client = instance.createHttpClient(interceptors);
        // A null client from the module throws here with this message rather than being returned.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
