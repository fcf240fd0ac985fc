/*
 * Converts boat log entries into boat log rows, one row per entry and in the same order. Ids
 * become strings and the date becomes epoch milliseconds. The engine status is flattened into
 * three columns and the weather into six nullable ones.
 */
package mapping

import app.data.room.RoomTalvaRia
import boat.TalvaRia

/** Maps boat log entries to the rows of the boat_log table. */
object CollectionsUtils {
    /**
     * An entry without weather data gets null in every weather column, and an empty list gives an
     * empty list.
     */
    @JvmStatic
    fun toRoomBoatLogs(boatLogs: List<TalvaRia>): List<RoomTalvaRia> = boatLogs.map { log ->
        RoomTalvaRia(
            primaryId = log.id.toString(),
            tripId = log.tripId.toString(),
            date = log.date.time,
            latitude = log.latitude,
            longitude = log.longitude,
            notes = log.notes,
            heading = log.heading,
            elapsedTime = log.elapsedTime,
            elapsedDistance = log.elapsedDistance,
            isEngineOn = log.engineStatus.isOn,
            engineTime = log.engineStatus.time,
            engineNotes = log.engineStatus.fuelNotes,
            temperature = log.weatherData?.temperature,
            windSpeed = log.weatherData?.windSpeed,
            windDirection = log.weatherData?.windDirection,
            cloudiness = log.weatherData?.cloudiness,
            humidity = log.weatherData?.humidity,
            pressure = log.weatherData?.pressure,
        )
    }
}
