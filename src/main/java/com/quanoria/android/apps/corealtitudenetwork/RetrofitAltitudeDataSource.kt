/*
 * Looks up the ground elevation for one coordinate pair. It first checks connectivity, then picks
 * one of two lookup hosts from a flag. It calls the altitude endpoint and maps the response into a
 * Result holding the first elevation.
 */
package com.quanoria.android.apps.corealtitudenetwork

import android.content.Context
import connectivity.isOnline
import app.network.ResponseMapper
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl

class RetrofitAltitudeDataSource(private val api: AltitudeApi, val context: Context) : ResponseMapper() {
    suspend fun getAltitude(
        useOpenElevation: Boolean,
        latitude: Double,
        longitude: Double
    ): Result<Float?> {
        // When offline it returns a failure at once, so no request is sent.
        val isOnline = isOnline(context)
        if (!isOnline)
            return Result.failure(Exception("No internet connection"))
        println("================= getAltitude source ${if (useOpenElevation) "https://api.open-elevation.com/api/v1/lookup" else "https://elevation.altitude-host.example/api/v1/lookup"}")
        // Coordinates are joined as latitude,longitude, so 46.5 and 7.9 become "46.5,7.9".
        val result =
            api.getAltitude(
                BackendUrl.resolve(if (useOpenElevation) "https://api.open-elevation.com/api/v1/lookup" else "https://elevation.altitude-host.example/api/v1/lookup"),
                "$latitude,$longitude"
            )
        // Only the first result's elevation is taken, and a null body or null results list gives
        // null.
        return parseResponse(result) {
            it?.altitudes?.first()?.altitude
        }

    }
}
