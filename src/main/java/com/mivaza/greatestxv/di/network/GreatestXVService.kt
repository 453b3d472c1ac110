/*
 * Retrofit API with one GET that returns the player list as a single squad response.
 */
package com.mivaza.greatestxv.di.network

import com.mivaza.greatestxv.squad.response.SquadResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GreatestXVService {

    /**
     * Callers that omit pageSize request up to 1000 items in one page.
     */
    @GET("sixnations/BIO/en/")
    fun getAllGreatestXVPlayersForCurrentTournament(
        @Query("pageSize") pageSize: Int = 1000
    ): Single<SquadResponse>
}
