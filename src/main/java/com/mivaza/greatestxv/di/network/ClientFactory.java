package com.mivaza.greatestxv.di.network;

import d.c.b_2;
import d.c.c_2;
import d.c.e_2;

import f.a.a_2;

import i.x;

import l.f_2;
import l.s;

/**
 * Dagger factory providing the client built by NetworkModule.
 */
public final class ClientFactory implements c_2<s> {

    private final NetworkModule module;

    private final a_2<x> httpClientProvider;

    private final a_2<f_2.a_2> interceptorProvider;

    private final a_2<l.c_2.a_2> converterProvider;

    /**
     * Only stores providers; nothing is resolved or built until get is called.
     */
    public ClientFactory(NetworkModule module, a_2<x> httpClientProvider,
            a_2<f_2.a_2> interceptorProvider, a_2<l.c_2.a_2> converterProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.interceptorProvider = interceptorProvider;
        this.converterProvider = converterProvider;
    }

    public static ClientFactory create(NetworkModule module, a_2<x> httpClientProvider,
            a_2<f_2.a_2> interceptorProvider, a_2<l.c_2.a_2> converterProvider) {
        return new ClientFactory(module, httpClientProvider, interceptorProvider, converterProvider);
    }

    /**
     * Arguments are forwarded in this order to NetworkModule.createRetrofit: client, network
     * interceptor builder, converter factory.
     */
    public static s provideClient(NetworkModule module, d.a_2<x> client,
            f_2.a_2 networkInterceptorBuilder, l.c_2.a_2 convertedFactor) {
        return e_2.c(module.createRetrofit(client, networkInterceptorBuilder, convertedFactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public s get() {
        // The HTTP client provider is passed through b_2.a instead of being resolved here, while
        // the interceptor and converter providers are resolved on each call.
        return provideClient(module, b_2.a(httpClientProvider), interceptorProvider.get(),
                converterProvider.get());
    }
}
