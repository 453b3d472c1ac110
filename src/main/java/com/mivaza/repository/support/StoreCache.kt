/*
 * Builds and caches one Store per BarCode, which downloads a response, parses it with Gson and
 * keeps it in memory and, when possible, on disk under cacheDir. fetchCached reuses the Store for
 * a key and reads from it. When the device reports an available network, it also forces a fresh
 * download after the cached value. The stores map is a plain HashMap shared by all callers of this
 * instance.
 */
package com.mivaza.repository.support

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.nytimes.android.external.fs3.SourcePersisterFactory
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.BarCode
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import com.mivaza.network.NetworkModule
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import okhttp3.ResponseBody
import okio.BufferedSource
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class StoreCache constructor(private val cacheDir: File,
                             private val connectivityManager: ConnectivityManager) {

    /**
     * Keyed by BarCode equality. Entries are never removed, so each distinct key keeps its store
     * for the lifetime of this object.
     */
    private val stores: HashMap<BarCode, Store<*, BarCode>> = HashMap()

    /**
     * Concatenates the string forms of all arguments with no separator, e.g. join("news", 3, null)
     * gives "news3null".
     */
    fun join(vararg args: Any?): String {
        var result = ""
        for (item in args) {
            result += item
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> fetchCached(key: BarCode, source: Single<ResponseBody>, sourceType: Type, freshness: Long): Flowable<T> {
        // A cached store keeps the source, freshness and sourceType from its first request; later arguments
        // for the same BarCode are ignored.
        val store: Store<T, BarCode> = stores[key] as? Store<T, BarCode> ?: run {
            // Memory entries expire freshness seconds after being written, e.g. a freshness of 300
            // keeps a parsed value in memory for five minutes.
            val builder = StoreBuilder.parsedWithKey<BarCode, BufferedSource, T>()
                .fetcher(SourceFetcher<BufferedSource, BarCode>(source))
                .memoryPolicy(MemoryPolicy
                    .builder()
                    .setExpireAfterWrite(freshness)
                    .setExpireAfterTimeUnit(TimeUnit.SECONDS)
                    .build()
                )
                .parser(GsonParserFactory.createSourceParser<T>(NetworkModule.gson, sourceType))
            // If the disk persister cannot be created, the error is logged and the store is opened
            // with the memory cache only.
            try {
                builder.persister(SourcePersisterFactory.create(cacheDir))
            } catch (e: Exception) {
                Timber.e(e, "Failed to get file store")
            }
            // Saves the opened store in the map so that later calls with an equal key reuse it.
            builder.open().apply { stores[key] = this }
        }

        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network; otherwise isAvailable
        // decides.
        val isConnected = networkInfo != null && networkInfo.isAvailable

        // Emits the cached value, followed by a fresh fetch when a network is available
        val fetch = store.get(key).observeOn(Schedulers.io())
        return if (isConnected) {
            // distinct drops the fetched value when it equals, by equals, a value already emitted,
            // so unchanged data reaches subscribers only once.
            fetch.concatWith(store.fetch(key)).distinct()
        } else {
            // Offline, the stream ends after the single value from get.
            fetch.toFlowable()
        }
    }

    /**
     * Ignores the key: every fetch re-subscribes to the same Single given at construction, so the
     * request made is whatever that Single performs.
     */
    private class SourceFetcher<Raw, Key>(private val source: Single<ResponseBody>) : Fetcher<BufferedSource, BarCode> {
        override fun fetch(key: BarCode): Single<BufferedSource> {
            return source.map { it.source() }
        }
    }
}
