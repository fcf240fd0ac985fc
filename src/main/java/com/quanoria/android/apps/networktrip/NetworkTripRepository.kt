/*
 * Suspend contract for the trips on the server, with every outcome wrapped in Result2. It covers
 * listing summaries, fetching, adding, updating and removing one trip, and uploading a file, whose
 * String result may be null.
 */
package com.quanoria.android.apps.networktrip

import result.Result2
import trip.Trip
import trip.TripWithData
import java.io.File

/**
 * The trips on the server, as the trips repository and the recording repository call them
 * ([TripEventMarker] is the type they are held by; [ApiTripsDataSource] implements it).
 */
interface NetworkTripRepository {
    suspend fun getTrips(): Result2<List<Trip>>

    suspend fun getTrip(id: String): Result2<TripWithData>

    suspend fun addTrip(tripWithData: TripWithData): Result2<TripWithData>

    suspend fun updateTrip(tripWithData: TripWithData): Result2<Any?>

    suspend fun removeTrip(trip: Trip): Result2<Any?>

    suspend fun uploadFile(file: File): Result2<String?>
}
