/*
 * Two Retrofit GETs for ski resorts, each taking the full request URL from the caller, which may
 * be null for getRaw. getRaw returns one result wrapper and search returns a list of items.
 */
package com.quanoria.android.apps.networktrip

import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiSkiResorts {

    @GET
    suspend fun getRaw(
        @Url fullPath: String?
    ): Response<SkiResortsResultApi>

    @GET
    suspend fun search(
        @Url fullPath: String
    ): Response<List<SkiResortApi>>
}
