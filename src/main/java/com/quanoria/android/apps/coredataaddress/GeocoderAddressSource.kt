/*
 * Turns a latitude/longitude pair into a PlaceAddress by reverse geocoding with the platform
 * Geocoder. It keeps the last result and the coordinates it was found for, so that nearby requests
 * skip the lookup. getAddress runs on the IO dispatcher and reuses the cached address within 100
 * m. Past that distance it queries the geocoder and replaces the cache.
 */
package com.quanoria.android.apps.coredataaddress

import android.content.Context
import android.location.Geocoder
import android.location.Location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import address.PlaceAddress

class GeocoderAddressSource(
    val context: Context
): AddressDataMarker {

    /**
     * Built once from the given context and reused for every lookup.
     */
    private val geocoder = Geocoder(context)

    // Last resolved address together with the coordinates it was resolved for
    private var cachedResult: Pair<PlaceAddress, Pair<Double, Double>>? = null

    /**
     * Returns null when the geocoder throws, returns no list, or returns an empty list. A cached
     * address that is too far away is not used as a fallback in that case. Example: with a cache
     * at (48.0, 2.0), a request at (48.0005, 2.0) is about 56 m away, so the cached address comes
     * back without a lookup.
     */
    suspend fun getAddress(latitude: Double, longitude: Double): PlaceAddress? {
        return withContext(Dispatchers.IO) {
            (cachedResult?.let { cached ->
                val distance = FloatArray(1).let {
                    // Writes the distance in metres into the first slot of the array passed last.
                    Location.distanceBetween(
                        cached.second.first,
                        cached.second.second,
                        latitude,
                        longitude,
                        it
                    )
                    it.first()
                }
                // The cached address is reused within 100 m of where it was resolved
                if (distance > 100f) null else cached.first
            } ?: run {
                try {
                    // Asks for at most one result and maps only the first Address.
                    geocoder.getFromLocation(latitude, longitude, 1)
                        ?.firstOrNull()?.run {
                            PlaceAddress(
                                locality,
                                subLocality,
                                thoroughfare,
                                subThoroughfare,
                                adminArea,
                                subAdminArea,
                                countryName,
                                countryCode,
                                postalCode
                            ).also {
                                // The cache changes only after a successful lookup, and it is
                                // keyed by the requested coordinates rather than by the address's
                                // own position.
                                cachedResult = Pair(it, Pair(latitude, longitude))
                            }
                        }
                } catch (e: Exception) {
                    // Geocoder errors, such as an IOException from the service or an
                    // IllegalArgumentException for out-of-range coordinates, become null.
                    null
                }
            })
        }
    }

}
