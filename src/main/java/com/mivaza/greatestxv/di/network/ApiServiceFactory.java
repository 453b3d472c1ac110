/*
 * Builds GreatestXVService for Dagger by taking a Retrofit from the injected provider on each get
 * and passing it to NetworkModule.createGreatestXVService. If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException with the given message.
 */
package com.mivaza.greatestxv.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory providing the GreatestXVService built by NetworkModule.
 */
public final class ApiServiceFactory implements Factory<GreatestXVService> {

    private final NetworkModule module;

    private final Provider<Retrofit> clientProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> clientProvider) {
        return new ApiServiceFactory(module, clientProvider);
    }

    public static GreatestXVService provideApiService(NetworkModule module, Retrofit client) {
        return Preconditions.checkNotNull(module.createGreatestXVService(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public GreatestXVService get() {
        // The provider is asked again on every call, so whether the same Retrofit is reused
        // depends only on how that provider is scoped.
        return provideApiService(module, clientProvider.get());
    }
}
