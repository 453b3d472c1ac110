package com.mivaza.greatestxv.di.network;

import d.c.c_2;
import d.c.e_2;

import f.a.a_2;

import l.s;

/**
 * Dagger factory providing the GreatestXVService built by NetworkModule.
 */
public final class ApiServiceFactory implements c_2<GreatestXVService> {

    private final NetworkModule module;

    private final a_2<s> clientProvider;

    public ApiServiceFactory(NetworkModule module, a_2<s> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static ApiServiceFactory create(NetworkModule module, a_2<s> clientProvider) {
        return new ApiServiceFactory(module, clientProvider);
    }

    /**
     * Static entry point that builds the service from an already resolved client, without a
     * factory instance.
     */
    public static GreatestXVService provideApiService(NetworkModule module, s client) {
        return e_2.c(module.createGreatestXVService(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the client on every call; whether it is new each time depends on the provider's
     * scope.
     */
    @Override public GreatestXVService get() {
        return provideApiService(module, clientProvider.get());
    }
}
