/*
 * Builds the upload body for a trip with its points, boat logs, segments, quick rides and
 * waypoints. It reverses TripMapper's reading: millisecond durations are divided by 1000 into
 * seconds, and dates are written with TripMapper.formatDate. No start date is sent, since reading
 * takes it from the first point. Only segments that already are SegmentApi objects are kept.
 * Pauses, intertimes and weather conditions are always null.
 */
package mapping

import com.quanoria.android.apps.networktrip.model.BoatEngineStatusApi
import com.quanoria.android.apps.networktrip.model.PhotoApi
import com.quanoria.android.apps.networktrip.model.QuickRideApi
import com.quanoria.android.apps.networktrip.model.SegmentApi
import com.quanoria.android.apps.networktrip.model.TalvaRiaApi
import com.quanoria.android.apps.networktrip.model.TalvaRiaWeatherApi
import com.quanoria.android.apps.networktrip.model.TripPointApi
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import com.quanoria.android.apps.networktrip.model.WaypointApi
import mapper.TripMapper
import trip.TripWithData

/** The body the trips server is sent for a trip with its data (see [TripMapper] for times and dates). */
object Log2 {
    /**
     * The trip as an [applicationType] trip. Only photos already uploaded (with an address) go in
     * the body; the others are uploaded after the trip. The trip starts at its first point, so its
     * start date needs no field of its own.
     */
    @JvmStatic
    fun toApi(tripWithData: TripWithData, applicationType: String): TripWithDataApi {
        // For example, a timeElapsed of 90500 ms is sent as 90.5 seconds. Without an elevation
        // summary, the downhill times and distance are sent as zero and elevationGainSum is sent
        // as the uphill distance.
        val trip = tripWithData.trip
        return TripWithDataApi(
            applicationType = applicationType,
            id = trip.id.toString(),
            name = trip.name,
            fromWatch = trip.fromWatch,
            modifyTime = TripMapper.formatDate(trip.modifyTime),
            activityType = trip.activityType.value,
            timeElapsed = trip.timeElapsed / 1000.0,
            downhillTimeElapsed = (trip.geoData?.downhillTime ?: 0L) / 1000.0,
            uphillTimeElapsed = (trip.geoData?.uphillTime ?: 0L) / 1000.0,
            restTimeElapsed = trip.restTimeElapsed / 1000.0,
            totalDistance = trip.totalDistance,
            uphillDistance = trip.geoData?.uphillDistance ?: trip.elevationGainSum,
            downhillDistance = trip.geoData?.downhillDistance ?: 0f,
            caloriesBurned = trip.caloriesBurned,
            averageSpeed = trip.averageSpeed,
            maxSpeed = trip.maxSpeed,
            lowestElevation = trip.lowestElevation,
            highestElevation = trip.highestElevation,
            tripPoints = tripWithData.tripPoints.map { point ->
                TripPointApi(
                    id = point.id.toInt(),
                    quickTripId = point.quickTripId?.toInt(),
                    timestamp = TripMapper.formatDate(point.date),
                    totalTime = point.totalTime / 1000.0,
                    latitude = point.latitude,
                    longitude = point.longitude,
                    altitude = point.altitude,
                    speed = point.speed,
                    distance = point.distance,
                    photos = point.photos.filter { it.photoUrl != null }.map {
                        // Only photos that passed the URL filter reach here. A missing trip id or
                        // trip point id falls back to this trip's id or this point's id.
                        PhotoApi(it.photoId, it.tripId ?: trip.id.toString(), (it.tripPointId ?: point.id).toInt(), it.photoUrl!!)
                    },
                    horizontalAccuracy = point.horizontalAccuracy,
                    verticalAccuracy = point.verticalAccuracy
                )
            },
            boatLogs = tripWithData.boatLogs.map {
                // Boat log times are not converted to seconds: the date is sent as epoch
                // milliseconds and the elapsed time as stored. An entry without weather sends null
                // weather.
                TalvaRiaApi(
                    id = it.id,
                    timestamp = it.date.time,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    notes = it.notes,
                    heading = it.heading,
                    elapsedTime = it.elapsedTime,
                    elapsedDistance = it.elapsedDistance,
                    engineStatus = BoatEngineStatusApi(it.engineStatus.isOn, it.engineStatus.time, it.engineStatus.fuelNotes),
                    weather = it.weatherData?.let { weather ->
                        TalvaRiaWeatherApi(
                            weather.temperature, weather.windSpeed, weather.windDirection, weather.cloudiness,
                            weather.humidity, weather.pressure
                        )
                    }
                )
            },
            segments = tripWithData.segments.filterIsInstance<SegmentApi>(),
            quickRides = tripWithData.quickRides.map {
                // The quick ride's duration goes from milliseconds to seconds like the trip's.
                // Speeds and distance pass through unchanged.
                QuickRideApi(it.id, it.timeElapsed / 1000.0, it.distance, it.topSpeed, it.avgSpeed)
            },
            waypoints = tripWithData.waypoints.map {
                // The waypoint date uses the server date pattern, and the waypoint and point ids
                // are narrowed to Int.
                WaypointApi(
                    it.id.toInt(), it.description, it.tripPointId.toInt(), TripMapper.formatDate(it.date), it.latitude,
                    it.longitude, it.altitude
                )
            },
            pauses = null,
            tripPointIntertimes = null,
            weatherConditions = null
        )
    }
}
