/*
 * Turns the latest combined settings values into one TalvaRiaUI for a boat log already stored on
 * the current trip, and emits it to the given flow collector. The log is looked up by id among the
 * trip's boat logs. It is rendered with the units from the array, the new flag from the caller and
 * the boat read from the trip repository.
 */
package com.quanoria.android.barometer.talvaria

import android.content.Context
import app.talvaria.ui.TalvaRiaUI
import app.format.TemperatureFormatter
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * Maps the combined settings array onto a TalvaRiaUI for a log already stored on the current trip.
 * The array order is fixed: distance, temperature, pressure, speed and coordinate format units at
 * indices 0 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun currentTripTalvaRiaCombine1(
    `$this$flowOf`: FlowCollector<TalvaRiaUI>,
    invokeSuspend: Array<Any?>,
    `$params`: trip.TripWithData,
    context: Context,
    `$temperatureDisplay`: TemperatureFormatter,
    `$isNew`: Boolean,
    `$tripFlowRepository`: TripMarker,
    `$talvaRiaId`: UUID,
) {
    // Each cast throws ClassCastException if a slot holds another type, so whatever builds
    // invokeSuspend must keep this slot order.
    val distanceUnit = invokeSuspend[0] as DistanceUnit
    val temperatureUnit = invokeSuspend[1] as TemperatureUnit
    val pressureUnit = invokeSuspend[2] as PressureUnit
    val speedUnit = invokeSuspend[3] as SpeedUnit
    val coordinatesFormat = invokeSuspend[4] as CoordinatesDisplayFormat
    // first throws NoSuchElementException when no boat log has this id, so the caller must pass an
    // id present in params.boatLogs.
    val talvaRia = `$params`.boatLogs.first { it.id == `$talvaRiaId` }
    // createTime is passed as null here. The boat is read by casting the repository to
    // TripFlowRepositoryImpl, so any other TripMarker implementation makes this throw
    // ClassCastException.
    `$this$flowOf`.emit(
        talvaRia.toTalvaRiaUi(
            context = context,
            createTime = null,
            temperatureDisplay = `$temperatureDisplay`,
            distanceUnit = distanceUnit,
            temperatureUnit = temperatureUnit,
            speedUnit = speedUnit,
            pressureUnit = pressureUnit,
            coordinatesFormat = coordinatesFormat,
            newInstead = `$isNew`,
            boat = (`$tripFlowRepository` as TripFlowRepositoryImpl).getBoat()
        )
    )
}
