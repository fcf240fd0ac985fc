/*
 * Returns the trip and flag unchanged as a pair.
 */
package com.quanoria.android.apps.sytavia

import trip.TripWithData

internal suspend fun mapRouteData(trip: TripWithData, value2: Boolean): Pair<TripWithData, Boolean> {

    return trip to value2
}
