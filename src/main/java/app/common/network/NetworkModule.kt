/*
 * Builds the networking parts: an OkHttpClient with fixed timeouts and the given interceptors, a
 * logging interceptor, and an RxJava 2 call adapter factory.
 */
package app.common.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {

    fun createHttpClient(interceptors: Set<Interceptor>): OkHttpClient {
        return with(OkHttpClient.Builder()) {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Interceptors are added as application interceptors in the set's iteration order, and
            // an empty set adds none.
            interceptors.forEach { addInterceptor(it) }
            build()
        }
    }

    fun createLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BASIC) }
    }

    fun createRxCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
