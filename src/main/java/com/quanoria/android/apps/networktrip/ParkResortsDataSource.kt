/*
 * A single suspend fetch of all bike parks, wrapped in Result2, in which the list itself may be
 * null.
 */
package com.quanoria.android.apps.networktrip

import app.trip.model.ParkResort
import result.Result2

/** The bike park catalogue. */
interface ParkResortsDataSource : TripStopMarker {
    suspend fun get(): Result2<List<ParkResort>?>

    /** The park download's name for [get]. */
    suspend fun getParkResorts(): Result2<List<ParkResort>?> = get()
}
