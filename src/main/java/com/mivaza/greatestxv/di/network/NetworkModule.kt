/*
 * Builds the Retrofit instance and the service created from it; createRetrofit must run first,
 * because createGreatestXVService needs its result.
 */
package com.mivaza.greatestxv.di.network

import dagger.Lazy
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class NetworkModule {

    fun createGreatestXVService(retrofit: Retrofit): GreatestXVService =
        retrofit.create(GreatestXVService::class.java)

    fun createRetrofit(
        okHttpClient: Lazy<OkHttpClient>,
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        val builder = Retrofit.Builder()
        builder.addConverterFactory(converterFactory)
        builder.addCallAdapterFactory(callAdapterFactory)

        // The base URL comes from the content.url system property and falls back to a built-in
        // default when that property is unset.
        builder.baseUrl(System.getProperty("content.url", "https://api.content-service.example/content/"))
        // Calls are created by the client taken from the lazy provider
        builder.callFactory(okHttpClient.get()::newCall)

        return builder.build()
    }
}
