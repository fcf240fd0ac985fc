/*
 * Maps one trip download into the local trip bundle in a single pass. The header goes through
 * TripMapper first, then points, waypoints, quick rides and boat logs, each tied to the header's
 * id. Point and quick ride times are multiplied by 1000 and truncated to Long. Missing lists
 * become empty ones, and a point or waypoint whose timestamp parses to null takes the trip's date.
 */
package converter

import boat.BoatServicesStatus
import boat.TalvaRia
import boat.TalvaRiaWeather
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import mapper.TripMapper
import trip.Photo
import trip.QuickRide
import trip.TripPoint
import trip.TripWithData
import trip.Waypoint
import java.util.Date

/** A trip with its data as the trips server sends it (see [TripMapper] for times and dates). */
object Log2 {
    /**
     * The trip, its points (with their photos), quick rides, waypoints, segments and boat logs;
     * null when the trip id is not a UUID. A point's total distance is the sum of the distances up
     * to it, in the server's order.
     */
    @JvmStatic
    fun toTripWithData(api: TripWithDataApi, userId: Int): TripWithData? {
        // Every child record uses trip.id, so a null here ends the conversion before any of them
        // is built.
        val trip = TripMapper.toTrip(api, userId) ?: return null
        // A running sum captured by the map lambda, so server order matters: distances 10, 5 and 7
        // give totals 10, 15 and 22.
        var totalDistance = 0f
        val tripPoints = api.tripPoints.orEmpty().map { point ->
            totalDistance += point.distance
            TripPoint(
                id = point.id.toLong(),
                tripId = trip.id,
                quickTripId = point.quickTripId?.toLong(),
                date = TripMapper.parseDate(point.timestamp) ?: trip.date,
                totalTime = (point.totalTime * 1000).toLong(),
                latitude = point.latitude,
                longitude = point.longitude,
                altitude = point.altitude ?: 0f,
                speed = point.speed ?: 0f,
                distance = point.distance,
                photos = point.photos.orEmpty().map {
                    Photo(null, it.id, it.tripId, it.tripPointId.toLong(), null, it.photoUrl, true)
                },
                horizontalAccuracy = point.horizontalAccuracy,
                verticalAccuracy = point.verticalAccuracy,
                totalDistance = totalDistance
            )
        }
        // Built before the bundle because the same list goes both onto the trip's own waypoints
        // field and into the bundle.
        val waypoints = api.waypoints.orEmpty().map {
            Waypoint(
                it.id.toLong(), trip.id, it.description, it.tripPointId.toLong(),
                TripMapper.parseDate(it.timestamp) ?: trip.date, it.latitude, it.longitude, it.altitude
            )
        }
        trip.waypoints = waypoints
        return TripWithData(
            trip = trip,
            tripPoints = tripPoints,
            quickRides = api.quickRides.orEmpty().map {
                // Truncation drops sub-millisecond parts: a timeElapsed of 12.3456 becomes 12345.
                QuickRide(it.id, trip.id, (it.timeElapsed * 1000).toLong(), it.distance, it.maxSpeed, it.avgSpeed, false)
            },
            waypoints = waypoints,
            segments = api.segments.orEmpty(),
            boatLogs = api.boatLogs.orEmpty().map {
                // Date takes the boat log's timestamp unchanged as epoch milliseconds. Engine
                // status and weather are rebuilt field by field, and a missing weather block stays
                // null.
                TalvaRia(
                    id = it.id,
                    tripId = trip.id,
                    date = Date(it.timestamp),
                    latitude = it.latitude,
                    longitude = it.longitude,
                    notes = it.notes,
                    heading = it.heading,
                    elapsedTime = it.elapsedTime,
                    elapsedDistance = it.elapsedDistance,
                    engineStatus = BoatServicesStatus(it.engineStatus.isOn, it.engineStatus.elapsedTime, it.engineStatus.fuelNotes),
                    weatherData = it.weather?.let { weather ->
                        TalvaRiaWeather(
                            weather.temperature, weather.windSpeed, weather.windDirection, weather.cloudiness,
                            weather.humidity, weather.pressure
                        )
                    },
                )
            }
        )
    }
}
