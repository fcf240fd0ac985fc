/*
 * Extends TripsFixture, given an ElevationAnalyzer, to store one known ski trip and to build the
 * segment-list view model over the same trips, preferences and account repository. Tests call
 * store first and pass the id it returns to the view models.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import com.quanoria.android.apps.datatrip.utils.ElevationAnalyzer
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uitrip.TripsFixture
import kotlinx.coroutines.runBlocking
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID

/**
 * A stored ski trip over the trips repository as ProviderFactory branch 0 builds it, with the
 * elevation analyzer: 21 points 50 m and a minute apart, down 100 m to point 11, then back up 100 m.
 */
class RidgeTrip : TripsFixture(ElevationAnalyzer(), mainThreadQueries = true) {
    /** Stores the trip; returns its id. */
    fun store(): UUID {
        val id = UUID.randomUUID()
        // The trip starts an hour ago, so all 21 points, a minute apart (20 minutes in all), lie
        // in the past.
        val start = System.currentTimeMillis() - 3_600_000
        val points = (0..20L).map { i ->
            val altitude = if (i <= 10) 200f - 10 * i else 100f + 10 * (i - 10)
            // Point ids are i + 1, from 1 to 21. Longitude grows by 0.0006 per point at latitude
            // 45.
            TripPoint(i + 1, id, null, Date(start + i * 60_000), i * 60_000, 45.0, 7.0 + i * 0.0006, altitude, 1f, 50f, null, emptyList(), 3f, 3f, 0f)
        }
        // runBlocking waits until the trip is written, so the returned id already points at stored
        // data.
        runBlocking {
            trips.addTrip(
                TripWithData(
                    Trip(id, 0, "Ridge", false, Date(start), Date(start), ActivityType.SKIING, 1_200_000, 0, 1000f, 100f, 0f, 1f, 2f, 0f, 100f, 200f, TripState.HISTORY, null, false),
                    points, emptyList(), emptyList(), emptyList<Any>(), emptyList(),
                ),
                true,
            )
        }
        return id
    }

    /** The segment list's view model on the trip [id], with ProviderFactory's arguments. */
    fun segmentsViewModel(id: UUID) = SegmentsViewModel(
        context, SavedStateHandle(mapOf("tripId" to id.toString())), UnitFormatter(context), trips, preferences, accountRepository,
    )
}
