/*
 * Drives trip recording from the UI side by pairing the trip repository with TripService. Starting
 * calls the repository's startTrip before launching the service, and ending calls the repository's
 * endTrip before stopping it; pause and resume touch only the repository. addMarker appends a
 * waypoint to the active trip and republishes the whole trip. latestFix reads the newest trip
 * point so a caller can later pass it back to addMarker as the waypoint's position.
 */
package com.quanoria.android.apps.uitrip

import android.content.Context
import android.content.Intent
import android.os.Build
import app.trip.model.WaypointPreAddData
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import trip.TripWithData
import trip.Waypoint
import java.util.Date

class TripHandler(
    val tripFlowRepository: TripMarker,
    val context: Context
) {

    /**
     * Does nothing unless a trip is active and the active trip, last location and altitude are all
     * non-null; any field given in waypoint overrides the current location, altitude or time.
     */
    suspend fun addMarker(description: String, waypoint: WaypointPreAddData? = null) {
        if (tripFlowRepository.isTripActive) {
            val activeTrip = tripFlowRepository.activeTrip
            val loc = tripFlowRepository.lastLocation
            val alt = tripFlowRepository.altitude
            if (activeTrip != null && loc != null && alt != null) {
                // tripPointId falls back from the waypoint's value to the last trip point's id,
                // and to 0L when the trip has no points; with three existing waypoints the new id
                // is 3.
                val newMarker = Waypoint(
                    id = activeTrip.waypoints.size.toLong(), /* Position of the new waypoint in the list */
                    tripId = activeTrip.trip.id,
                    description = description,
                    tripPointId = waypoint?.tripPointId ?: activeTrip.tripPoints.lastOrNull()?.id
                        ?: 0L,
                    date = waypoint?.date ?: Date(),
                    latitude = waypoint?.latitude ?: loc.location.latitude,
                    longitude = waypoint?.longitude ?: loc.location.longitude,
                    altitude = waypoint?.altitude ?: alt.value
                )
                // A new list with the marker appended is assigned back to the trip, and the trip
                // is then handed to sendTripToFlow.
                val newWpts = activeTrip.waypoints.toMutableList()
                newWpts.add(newMarker)
                activeTrip.waypoints = newWpts
                tripFlowRepository.sendTripToFlow(activeTrip)
            }
        }
    }

    /**
     * Returns whatever the repository yields, which may be null; the service is stopped either
     * way.
     */
    suspend fun endTrip(): TripWithData? {
        val trip = tripFlowRepository.endTrip()
        context.stopService(Intent(context, TripService::class.java))
        return trip
    }

    /**
     * Returns null unless altitude, active trip and last location are all present and the trip
     * state is ACTIVE; the data comes from the latest trip point.
     */
    fun latestFix(): WaypointPreAddData? {
        var result: WaypointPreAddData? = null
        tripFlowRepository.altitude?.let { alt ->
            tripFlowRepository.activeTrip?.let { trip ->
                tripFlowRepository.lastLocation?.let { loc ->
                    if (trip.trip?.state == TripState.ACTIVE) {
                        // With no trip points, point is null and result stays null.
                        val point = trip.tripPoints?.lastOrNull()
                        point?.let { tp ->
                            result = WaypointPreAddData(
                                tp.id,
                                tp.latitude,
                                tp.longitude,
                                tp.altitude,
                                tp.date
                            )
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * From Android O (API 26) the service is started with startForegroundService; older versions
     * use startService.
     */
    suspend fun startTrip(ridetagging: Boolean) {
        tripFlowRepository.startTrip(ridetagging)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, TripService::class.java))
        } else {
            context.startService(Intent(context, TripService::class.java))
        }
    }

    /**
     * Pausing and resuming leave the service running.
     */
    suspend fun pauseTrip() = tripFlowRepository.pauseTrip()

    suspend fun resumeTrip() = tripFlowRepository.resumeTrip()

    /**
     * Ends the recording and stops the service without handing the trip to the save screen; the
     * caller, which holds the trips store, drops the copy the service stored while recording.
     */
    suspend fun discardTrip() = endTrip()

}
