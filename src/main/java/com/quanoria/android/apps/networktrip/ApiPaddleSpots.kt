/*
 * Retrofit GET to a caller-given, nullable URL, returning the raw Response wrapping
 * RalneNoResultApi.
 */
package com.quanoria.android.apps.networktrip

import com.quanoria.android.apps.networktrip.model.RalneNoResultApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiPaddleSpots {
    @GET
    suspend fun getRaw(
        @Url fullPath: String?
    ): Response<RalneNoResultApi>
}
