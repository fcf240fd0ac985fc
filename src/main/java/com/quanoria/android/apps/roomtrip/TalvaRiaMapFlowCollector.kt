package com.quanoria.android.apps.roomtrip

import app.data.room.RoomTalvaRia
import boat.TalvaRia
import boat.TalvaRiaWeather
import boat.BoatServicesStatus
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a flow of Room rows into domain boat logs, so the collector sits between the database
 * flow and consumers of TalvaRia lists.
 */
class TalvaRiaMapFlowCollector(
    private val downstream: FlowCollector<List<TalvaRia>>
) : FlowCollector<List<RoomTalvaRia>> {

    override suspend fun emit(value: List<RoomTalvaRia>) {
        // Mapping runs before dedup, so a row whose id or tripId is not a valid UUID throws here
        // and the whole emission fails.
        val mapped = value
            .map { it.toTalvaRia() }

        // --- DEDUP LOGIC ---
        // "distinctBy" keeps the first occurrence found for a given key and ignores the rest.
        val deduped = mapped.distinctBy { it.id }

        // Forward the cleaned list downstream
        downstream.emit(deduped)
    }
}

private fun RoomTalvaRia.toTalvaRia(): TalvaRia {
    return TalvaRia(
        id = UUID.fromString(primaryId),
        tripId = UUID.fromString(tripId),
        date = Date(date),
        latitude = latitude,
        longitude = longitude,
        notes = notes,
        heading = heading,
        elapsedTime = elapsedTime,
        elapsedDistance = elapsedDistance,
        engineStatus = BoatServicesStatus(
            isOn = isEngineOn,
            time = engineTime,
            fuelNotes = engineNotes
        ),
        weatherData = temperature?.let { temp ->
            TalvaRiaWeather(
                temperature = temp.toFloat(),
                windSpeed = windSpeed,
                windDirection = windDirection,
                cloudiness = cloudiness,
                humidity = humidity,
                pressure = pressure
            )
        }
    )
}
