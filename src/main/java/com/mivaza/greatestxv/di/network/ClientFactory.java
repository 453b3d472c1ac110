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

    private final Provider<Converter.Factory> converterFactoryProvider;

    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

    /**
     * Only stores providers; nothing is resolved or built until get is called.
     */
    public ClientFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
            Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    public static ClientFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
            Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
        return new ClientFactory(module, httpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
    }

    /**
     * Arguments are forwarded in this order to NetworkModule.createRetrofit: client, converter
     * factory, call adapter factory.
     */
    public static Retrofit provideClient(NetworkModule module, Lazy<OkHttpClient> client,
            Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
        return Preconditions.checkNotNull(module.createRetrofit(client, converterFactory, callAdapterFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Retrofit get() {
        // The HTTP client provider is passed through DoubleCheck.lazy instead of being resolved here, while
        // the converter and call adapter factory providers are resolved on each call.
        return provideClient(module, DoubleCheck.lazy(httpClientProvider), converterFactoryProvider.get(),
                callAdapterFactoryProvider.get());
    }
}
