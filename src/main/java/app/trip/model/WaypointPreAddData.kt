/*
 * Bundles a trip point id with latitude, longitude, a Float altitude and a java.util.Date.
 */
package app.trip.model

import java.util.Date

data class WaypointPreAddData(val tripPointId: Long, val latitude: Double, val longitude: Double, val altitude: Float, val date: Date)
