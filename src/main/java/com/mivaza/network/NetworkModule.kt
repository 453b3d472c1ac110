/*
 * Builds the app's Retrofit services lazily, each on first access, against a base URL taken from a
 * JVM system property or a hard-coded fallback. Every service shares one OkHttpClient, one
 * Gson-backed converter with custom deserializers and one RxJava2 call adapter, and these are lazy
 * too. Retrofit asks converter factories in the order they are added, so the buffered-source
 * factory gets the first chance at each type and Gson handles the rest. Every request passes
 * through headerInterceptor, which changes only requests to the playlist host.
 */
package com.mivaza.network

import com.google.gson.GsonBuilder
import com.mivaza.data.common.deserializer.SocialItemDeserializer
import com.mivaza.data.common.deserializer.SoticArticleDeserializer
import com.mivaza.data.common.deserializer.SoticAuthorDeserializer
import com.mivaza.data.common.deserializer.SoticTournamentStatsDeserializer
import com.mivaza.instagram.feed.FeedItem
import com.mivaza.model.SoticAuthor
import com.mivaza.model.article.SoticArticle
import com.mivaza.data.response.sotic.StatsResult
import com.mivaza.repository.support.BufferedSourceConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * The base URL is the feeds.url system property if it is set, otherwise the default, so tests
     * or builds can redirect traffic without code changes.
     */
    val feedService: FeedService by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(System.getProperty("feeds.url", "https://feeds.cdn.example"))
                addConverterFactory(sourceConverterFactory)
                addConverterFactory(converterFactory)
                addCallAdapterFactory(callAdapterFactory)
                client(okHttpClient)
            }
            .build()
            .create(FeedService::class.java)
    }

    val fixturesService: FixturesService by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(System.getProperty("resources.url", "https://resources.tournament.example/"))
                addConverterFactory(sourceConverterFactory)
                addConverterFactory(converterFactory)
                addCallAdapterFactory(callAdapterFactory)
                client(okHttpClient)
            }
            .build()
            .create(FixturesService::class.java)
    }

    /**
     * Requests from this service are the only ones whose host matches the check in
     * headerInterceptor, so only they get the rewritten Accept header.
     */
    val playlistService: PlaylistService by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(System.getProperty("brightcove.url", "https://edge.api.brightcove.com/playback/v1/accounts/"))
                addConverterFactory(sourceConverterFactory)
                addConverterFactory(converterFactory)
                addCallAdapterFactory(callAdapterFactory)
                client(okHttpClient)
            }
            .build()
            .create(PlaylistService::class.java)
    }

    val preferencesService: PreferencesService by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(System.getProperty("preferences.url", "https://www.managemypreferences.co.uk/"))
                addConverterFactory(sourceConverterFactory)
                addConverterFactory(converterFactory)
                addCallAdapterFactory(callAdapterFactory)
                client(okHttpClient)
            }
            .build()
            .create(PreferencesService::class.java)
    }

    private val streamService: StreamService by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(System.getProperty("stream.url", "https://api.canary.platform.example/production/stream/"))
                addConverterFactory(sourceConverterFactory)
                addConverterFactory(converterFactory)
                addCallAdapterFactory(callAdapterFactory)
                client(okHttpClient)
            }
            .build()
            .create(StreamService::class.java)
    }

    /**
     * This Gson instance is public as well as feeding converterFactory. Any code that parses a raw
     * ResponseBody with it uses the same four type adapters, which bind FeedItem, StatsResult,
     * SoticAuthor and SoticArticle to their deserializers.
     */
    val gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(FeedItem::class.java, SocialItemDeserializer())
            registerTypeAdapter(StatsResult::class.java, SoticTournamentStatsDeserializer())
            registerTypeAdapter(SoticAuthor::class.java, SoticAuthorDeserializer())
            registerTypeAdapter(SoticArticle::class.java, SoticArticleDeserializer())
        }.create()
    }

    /**
     * Lets service methods return Single or Completable; the HTTP call runs when the returned
     * stream is subscribed.
     */
    private val callAdapterFactory by lazy {
        RxJava2CallAdapterFactory.create()
    }

    private val converterFactory by lazy {
        GsonConverterFactory.create(gson)
    }

    private val sourceConverterFactory by lazy {
        BufferedSourceConverterFactory()
    }

    /**
     * This must stay lazy: headerInterceptor is declared below and is set during object
     * initialisation, so a non-lazy client would read it while it is still null. All five Retrofit
     * instances share this client and its connection pool, and connects and reads each time out
     * after 15 seconds.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                connectTimeout(15, TimeUnit.SECONDS)
                readTimeout(15, TimeUnit.SECONDS)
                // This is an application interceptor, so it runs once per call, before OkHttp
                // follows redirects or retries.
                addInterceptor(FunctionInterceptor(headerInterceptor))
            }
            .build()
    }

    // Brightcove requests carry the policy key in the Accept header
    private val headerInterceptor = { chain: Interceptor.Chain ->
        val request = chain.request()
        val host = request.url().host()
        if (host.contains("edge.api.brightcove.com")) {
            val policyKey = "YOUR_BRIGHTCOVE_POLICY_KEY"
            val accept = "application/json"
            // header() replaces any existing Accept value instead of adding a second one, so the
            // request carries exactly Accept: application/json;pk=<key>.
            chain.proceed(
                request.newBuilder()
                    .header("Accept", "$accept;pk=$policyKey")
                    .build()
            )
        } else {
            // Requests to every other host go out unchanged.
            chain.proceed(request)
        }
    }
}
