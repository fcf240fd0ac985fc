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
        id = UUID.fromString(id),
        tripId = UUID.fromString(tripId),
        date = Date(date),
        lat = latitude,
        lng = longitude,
        notes = notes,
        heading = heading,
        elapsedMinutes = elapsedTime,
        elapsedDistance = elapsedDistance,
        engine = BoatServicesStatus(
            running = isEngineOn,
            runningTime = engineTime,
            notes = engineNotes
        ),
        weather = temperature?.let { temp ->
            TalvaRiaWeather(
                temp = temp.toFloat(),
                windSpeed = windSpeed,
                windDirection = windDirection,
                cloudiness = cloudiness,
                humidity = humidity,
                pressure = pressure
            )
        }
    )
}
