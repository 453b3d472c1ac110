/*
 * Reads playlists from the playback API under a fixed account path segment. The result comes
 * either as a raw body or parsed into TerritoryResponse.
 */
package com.mivaza.network

import com.mivaza.data.response.api.TerritoryResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaylistService {

    @GET("6101136455001/playlists/{playlistId}")
    fun fetchPlaylist(
        @Path("playlistId") playlistId: String,
        @Query("limit") limit: Int
    ): Single<ResponseBody>

    /**
     * Unlike fetchPlaylist, this sends no limit and returns a typed response, so the shared Gson
     * converter does the parsing.
     */
    @GET("6101136455001/playlists/{playlistId}")
    fun territory(
        @Path("playlistId") playlistId: String = "1651813168555303648"
    ): Single<TerritoryResponse>
}
