/*
 * Declares the Retrofit endpoints served from the feeds host that NetworkModule configures. Each
 * call returns an RxJava Single that emits the raw ResponseBody once, so callers do their own
 * parsing. No request is sent until the Single is subscribed.
 */
package com.mivaza.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedService {

    /**
     * getFeedSummary, getFeed and getFeedDetails all build the same request, tools/feeds?id=X, so
     * they differ only in how callers treat the body.
     */
    @GET("tools/feeds")
    fun getFeedSummary(@Query("id") id: String): Single<ResponseBody>

    @GET("tools/feeds")
    fun getFeed(@Query("id") id: String): Single<ResponseBody>

    @GET("wp-json/wp/v2/app")
    fun getAppCategories(
        @Query("lang") language: String,
        @Query("category") category: String
    ): Single<ResponseBody>

    /**
     * With both defaults, the request is wp-json/wp/v2/app?post_type=competition&lang=en.
     */
    @GET("wp-json/wp/v2/app")
    fun getCompetitions(
        @Query("post_type") postType: String = "competition",
        @Query("lang") language: String = "en"
    ): Single<ResponseBody>

    @GET("tools/feeds")
    fun getFeedDetails(@Query("id") id: String): Single<ResponseBody>

    /**
     * Retrofit leaves out null query values, so CompStats is only sent when statId is given.
     */
    @GET("tools/ajax/cache.php")
    fun getTournamentStats(
        @Query("type") type: String = "Statistic",
        @Query("format") format: String = "json",
        @Query("CompId") competitionId: String = "70",
        @Query("project") project: String = "sixnations",
        @Query("module") module: String = "MatchDayStats",
        @Query("CompStats") statId: String? = null
    ): Single<ResponseBody>

    /**
     * The date goes out as the fixture query value next to id, for example
     * tools/feeds?id=X&fixture=D.
     */
    @GET("tools/feeds")
    fun getFixtureFeed(
        @Query("id") id: String,
        @Query("fixture") date: String
    ): Single<ResponseBody>

    @GET("wp-json/wp/v2/posts/{articleId}")
    fun getArticle(@Path("articleId") articleId: String): Single<ResponseBody>
}
