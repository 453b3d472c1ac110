package com.mivaza.greatestxv.di.network;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Dagger factory providing the client built by NetworkModule.
 */
public final class ClientFactory implements Factory<Retrofit> {

    private final NetworkModule module;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<Converter.Factory> interceptorProvider;

    private final Provider<CallAdapter.Factory> converterProvider;

    /**
     * Only stores providers; nothing is resolved or built until get is called.
     */
    public ClientFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
            Provider<Converter.Factory> interceptorProvider, Provider<CallAdapter.Factory> converterProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.interceptorProvider = interceptorProvider;
        this.converterProvider = converterProvider;
    }

    public static ClientFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
            Provider<Converter.Factory> interceptorProvider, Provider<CallAdapter.Factory> converterProvider) {
        return new ClientFactory(module, httpClientProvider, interceptorProvider, converterProvider);
    }

    /**
     * Arguments are forwarded in this order to NetworkModule.createRetrofit: client, network
     * interceptor builder, converter factory.
     */
    public static Retrofit provideClient(NetworkModule module, Lazy<OkHttpClient> client,
            Converter.Factory networkInterceptorBuilder, CallAdapter.Factory convertedFactor) {
        return Preconditions.checkNotNull(module.createRetrofit(client, networkInterceptorBuilder, convertedFactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Retrofit get() {
        // The HTTP client provider is passed through DoubleCheck.lazy instead of being resolved here, while
        // the interceptor and converter providers are resolved on each call.
        return provideClient(module, DoubleCheck.lazy(httpClientProvider), interceptorProvider.get(),
                converterProvider.get());
    }
}
