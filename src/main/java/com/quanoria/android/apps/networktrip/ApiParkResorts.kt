/*
 * Two Retrofit GETs for park resorts, each taking the full request URL from the caller. getRaw
 * returns one result wrapper and search returns a list of resort items, both as raw Responses.
 */
package com.quanoria.android.apps.networktrip

import com.quanoria.android.apps.networktrip.model.ParkResortApi
import com.quanoria.android.apps.networktrip.model.ParkResortResultApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiParkResorts {

    @GET
    suspend fun getRaw(
        @Url fullPath: String
    ): Response<ParkResortResultApi>

    @GET
    suspend fun search(
        @Url fullPath: String
    ): Response<List<ParkResortApi>>
}
