/*
 * Converts a server park resort into the app's model, mapping each trail one to one. A null trail
 * list becomes an empty one.
 */
package com.quanoria.android.apps.networktrip

import android.graphics.Color
import app.trip.model.ParkResort
import app.trip.model.ParkTrail
import com.quanoria.android.apps.networktrip.model.ParkResortApi

/** The park as the app keeps it; a trail without a colour keeps none. */
fun ParkResortApi.toBikeParks(): ParkResort = ParkResort(
    id,
    latitude,
    longitude,
    name,
    trails.orEmpty().map { trail ->
        val color = trail.colorHex?.let { Color.parseColor(it) }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A hex
        // colour such as "#FF8800" splits into 255, 136 and 0, and a null colorHex gives three
        // nulls.
        ParkTrail(
            trail.id,
            trail.name,
            trail.startLatitude,
            trail.startLongitude,
            trail.endLatitude,
            trail.endLongitude,
            trail.encodedPath,
            trail.distance,
            trail.vertical,
            color?.let { Color.red(it) },
            color?.let { Color.green(it) },
            color?.let { Color.blue(it) },
        )
    }
)
