/*
 * Retrofit interface with one suspend call that POSTs a MoonPhaseRequestBody and returns a
 * Response wrapping NetworkMoonPhase.
 */
package com.quanoria.android.apps.corestronomynetwork

import com.quanoria.android.apps.corestronomynetwork.model.MoonPhaseRequestBody
import com.quanoria.android.apps.corestronomynetwork.model.NetworkMoonPhase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AstronomyApi {

    @POST
    suspend fun getMoonPhase(
        @Url url: String,
        @Body data: MoonPhaseRequestBody,
    ): Response<NetworkMoonPhase>

}
