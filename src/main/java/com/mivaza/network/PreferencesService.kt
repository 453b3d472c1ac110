/*
 * Posts a DataCaptureEntity, serialised by the shared converters, to the preferences host.
 * Completable reports only success or error.
 */
package com.mivaza.network

import com.mivaza.model.capture.DataCaptureEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PreferencesService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/goodform/tournamentapp.aspx")
    fun sendData(
        @Query("key") key: String = "YOUR_PREFERENCES_API_KEY",
        @Body body: DataCaptureEntity
    ): Completable
}
