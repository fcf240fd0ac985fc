/*
 * Turns a tap on one equipment item into a boat change plus a log entry. invoke needs an active
 * trip with at least one point, then in a coroutine reads the last location and cached weather,
 * flips the item through a set* extension, re-reads the boat, stores a TalvaRia built from the
 * pre-toggle state and the new boat, and shows a success alert. Each set* extension goes through
 * setEquipmentOn, which edits the repository's boat in place, bumps boatChanges and writes the
 * boat back.
 */
package com.quanoria.android.apps.sytavia

import app.format.ErrorAlerter
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import boat.AnchorChecklistItem
import boat.Equipment as BoatEquipmentStatus
import boat.TalvaRia
import boat.TalvaRiaWeather
import boat.BoatServicesStatus
import boat.EngineChecklistItem
import boat.MooringLinesChecklistItem
import boat.Sail
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import com.telvilor.coreui.R as AppResources
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ui.appendEmoji
import ui.boatEmoji

/**
 * Click handler for one equipment item: toggles its state on the recording's boat, then records a boat
 * log entry and shows a confirmation.
 */
internal class SytaViaRouteEquipment(private val viewModel: SytaViaViewModel) : (
    BoatEquipmentStatus,
) -> Unit {
    /**
     * Returns at once; the toggle, the log entry and the alert all happen later in the coroutine
     * launched below, so the caller gets no result.
     */
    override fun invoke(equipment: BoatEquipmentStatus) {
        with(viewModel) {
            val tripFlow =
                tripFlowRepository as TripFlowRepositoryImpl

            // With no active trip the handler does nothing at all: no toggle, no log entry, no
            // alert.
            val tripSession = tripFlow.activeTrip
                ?: return@with

            // The log position comes from the latest trip point, so a trip with no points logs
            // nothing and toggles nothing.
            val tripPoint = tripSession.tripPoints.lastOrNull() ?: return@with

            // The recording's boat is read in a coroutine; the log entry below is built there.
            viewModelScope.launch {
            var boat = tripFlow.getBoat()

            // Location and weather are read before the toggle runs; the heading below calls
            // lastKnownLocation again, so it may come from a newer fix.
            val repository = locationRepository
                as LocationRepositoryImpl

            // A null last known location leaves weather null, and the entry is then saved with no
            // weather data.
            val location = repository.lastKnownLocation()

            // Takes the first element of the cached result; with no cache entry for these
            // coordinates, weather is null.
            val weather = location?.let {
                (weatherRepository as WeatherRepositoryImpl)
                    .getCachedWeather(it.latitude, it.longitude)
                    ?.first
            }

            // The message's emoji takes the item's state from before the toggle (boatEmoji).
            val wasOn = equipment.isOn

            // Each toggle runs in its own coroutine and is awaited before the log entry below is
            // built.
            when (equipment) {
                is Sail ->
                    with(equipment) {
                        viewModelScope.launch {
                            // For a Sail the new value is the inverse of isOn: a raised jib (isOn
                            // true) becomes setSailUp(JIB, false).
                            setSailUp(
                                sailType = type,
                                value = !isOn,
                            )
                        }.join()
                    }

                is AnchorChecklistItem ->
                    with(equipment) {
                        viewModelScope.launch {
                            // Anchor, engine and mooring lines invert checked rather than isOn,
                            // though the message's emoji still takes isOn.
                            setAnchorDown(
                                value = !checked,
                            )
                        }.join()
                    }

                is EngineChecklistItem ->
                    with(equipment) {
                        viewModelScope.launch {
                            setEngineOn(
                                value = !checked,
                            )
                        }.join()
                    }

                is MooringLinesChecklistItem ->
                    with(equipment) {
                        viewModelScope.launch {
                            // Every mooring-lines item on the boat is switched, not only the
                            // instance passed in, since setEquipmentOn matches by class.
                            setMooringLinesOn(
                                value = !checked,
                            )
                        }.join()
                    }
            }

            // Re-read so engineStatus sees the new engine state and time; an equipment of any
            // other subtype skips the when above and still reaches here, logging empty notes.
            boat = tripFlow.getBoat()

            // The message reads the item's state from before the toggle, and the engine status
            // below reads the boat fetched after the toggle.
            TalvaRia(
                id = UUID.randomUUID(),
                tripId = tripSession.trip.id,
                date = Date(),
                latitude = tripPoint.latitude,
                longitude = tripPoint.longitude,
                notes =
                when (equipment) {
                    is Sail -> appendEmoji(
                        boatEmoji(wasOn),
                        context.getString(
                            when (equipment.type) {
                                // This when is an argument, so it must cover every SailType; a new
                                // sail type needs its own string resource here.
                                SailType.JIB ->
                                    AppResources.string.sail_jib

                                SailType.GENOA ->
                                    AppResources.string.sail_genoa

                                SailType.SPINNAKER ->
                                    AppResources.string.sail_spinnaker

                                SailType.MAIN ->
                                    AppResources.string.sail_main
                            },
                        ),
                    )

                    is EngineChecklistItem ->
                        appendEmoji(
                            boatEmoji(wasOn),
                            context.getString(AppResources.string.engine),
                        )

                    is AnchorChecklistItem ->
                        appendEmoji(
                            boatEmoji(wasOn),
                            context.getString(AppResources.string.anchor),
                        )

                    is MooringLinesChecklistItem ->
                        appendEmoji(
                            boatEmoji(wasOn),
                            context.getString(AppResources.string.mooring_lines),
                        )

                    else -> ""
                },
                heading = repository.lastKnownLocation()?.heading,
                elapsedTime = tripSession.trip.timeElapsed,
                elapsedDistance = tripSession.trip.totalDistance,
                engineStatus =
                BoatServicesStatus(
                    isOn =
                    boat.equipments
                        .firstOrNull { it is EngineChecklistItem }
                        ?.isOn
                        ?: false,
                    time =
                    boat.equipments
                        .firstOrNull { it is EngineChecklistItem }
                        ?.time
                        ?: 0L,
                    fuelNotes = "",
                ),
                weatherData = weather?.airTemperature?.let { temperature ->
                    TalvaRiaWeather(
                        temperature =
                        temperature,
                        windSpeed =
                        weather.windSpeed,
                        windDirection =
                        weather.windFromDirection,
                        cloudiness =
                        weather.cloudAreaFraction,
                        humidity =
                        weather.relativeHumidity,
                        pressure =
                        weather.airPressureAtSeaLevel,
                    )
                },
            )
                .also(tripFlow::addTalvaRia)

            (alerter as ErrorAlerter)
                .showError(
                    titleId = AppResources.string.success,
                    messageId = AppResources.string.log_saved,
                    colorId = DesignResources.color.success,
                    e = null,
                )
            }
        }
    }
}

/**
 * Switches the equipment that [matches] of the recording's boat on or off (with the time of the
 * switch), and hands the changed boat back to the recording.
 */
private suspend fun SytaViaViewModel.setEquipmentOn(value: Boolean, matches: (BoatEquipmentStatus) -> Boolean) {
    // Reads the boat, mutates its items in place, then writes the same object back through
    // updateBoat.
    val boat = (tripFlowRepository as TripFlowRepositoryImpl).getBoat()
    // Every matching item changes together; with no match nothing is switched, yet boatChanges
    // still increments and the boat is still written back.
    boat.equipments.filter(matches).forEach { item ->
        item.isOn = value
        // Stamped per item in epoch milliseconds, on switching off as well as on; engineStatus in
        // the log entry reads this value.
        item.time = System.currentTimeMillis()
    }
    boatChanges.value++
    (tripFlowRepository as TripFlowRepositoryImpl).updateBoat(boat)
}

/**
 * Matches by sail type, so all sails of that type on the boat go up or down together.
 */
internal suspend fun SytaViaViewModel.setSailUp(sailType: SailType, value: Boolean) =
    setEquipmentOn(value) { it is Sail && it.type == sailType }

/**
 * Anchor, engine and mooring lines match by class alone, so each call switches every item of that
 * kind.
 */
internal suspend fun SytaViaViewModel.setAnchorDown(value: Boolean) =
    setEquipmentOn(value) { it is AnchorChecklistItem }

/**
 * Example: an engine switched off at 1000 ms and then setEngineOn(true) at 5000 ms gives isOn true
 * and time 5000, which the log entry's engineStatus then carries.
 */
internal suspend fun SytaViaViewModel.setEngineOn(value: Boolean) =
    setEquipmentOn(value) { it is EngineChecklistItem }

internal suspend fun SytaViaViewModel.setMooringLinesOn(value: Boolean) =
    setEquipmentOn(value) { it is MooringLinesChecklistItem }
