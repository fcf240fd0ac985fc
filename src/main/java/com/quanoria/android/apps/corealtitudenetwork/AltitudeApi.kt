/*
 * Declares a Retrofit GET whose full URL is supplied on each call, with coordinates sent as the
 * locations query parameter.
 */
package com.quanoria.android.apps.corealtitudenetwork

import com.quanoria.android.apps.corealtitudenetwork.model.NetworkAltitudes
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AltitudeApi {
    @GET
    suspend fun getAltitude(
        @Url url: String,
        @Query("locations") locations: String
    ): Response<NetworkAltitudes>
}
