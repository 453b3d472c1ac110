/*
 * Fetches the fixture start-time JSON from the resources host, unparsed.
 */
package com.mivaza.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET

interface FixturesService {

    @GET("appconfig/fixtures.json")
    fun getFixtureStartTimes(): Single<ResponseBody>
}
