/*
 * Builds a new, unsaved boat log from the current trip's live state and emits it as a TalvaRiaUI,
 * or emits null while the trip has no points. A ten-slot settings array supplies the notes, engine
 * fields, display units and creation date. Heading, weather and pressure arrive as separate
 * arguments. The log is placed at the trip's last point, carries the trip's elapsed time and
 * distance, and is always marked new.
 */
package com.quanoria.android.barometer.talvaria

import android.content.Context
import app.talvaria.ui.TalvaRiaUI
import app.format.TemperatureFormatter
import boat.TalvaRia
import boat.TalvaRiaWeather
import boat.BoatServicesStatus
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import kotlinx.coroutines.flow.FlowCollector
import weather.WeatherConditions
import java.util.Date
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun currentTripTalvaRiaCombine2(
    `$this$flowOf`: FlowCollector<TalvaRiaUI?>,
    invokeSuspend: Array<Any?>,
    context: Context,
    `$temperatureDisplay`: TemperatureFormatter,
    `$talvaRiaId`: UUID,
    `$params`: trip.TripWithData,
    boatHeadingFlow: Float?,
    weatherConditions: WeatherConditions?,
    pressure: Float?,
    `$tripFlowRepository`: TripMarker,
) {
    // Slots are read by position in this fixed order: notes, engine flag, engine time, fuel notes,
    // the five units, then the creation date. Any other order throws ClassCastException.
    val notes = invokeSuspend[0] as String
    val engineOn = invokeSuspend[1] as Boolean
    val engineOnTime = invokeSuspend[2] as Long
    val fuelNotes = invokeSuspend[3] as String
    val distanceUnit = invokeSuspend[4] as DistanceUnit
    val temperatureUnit = invokeSuspend[5] as TemperatureUnit
    val pressureUnit = invokeSuspend[6] as PressureUnit
    val speedUnit = invokeSuspend[7] as SpeedUnit
    val coordinatesFormat = invokeSuspend[8] as CoordinatesDisplayFormat
    // This Date is stored on the log, and its epoch milliseconds are also passed to toTalvaRiaUi
    // as createTime.
    val createTime = invokeSuspend[9] as Date
    // A measured pressure wins over the model value. For example, pressure 1013.2 gives 1013.2. A
    // null pressure with a sea-level value of 1009 gives 1009, and if both are null the result is
    // null.
    val pressureOrModel = pressure ?: weatherConditions?.airPressureAtSeaLevel

    `$this$flowOf`.emit(
        (`$tripFlowRepository` as TripFlowRepositoryImpl).getBoat().run {
            // Prints the trip point count to standard output on every emission.
            println("======== BOAT_LOG flow from current trip ${`$params`.tripPoints.size}")
            // With no trip points the run block returns null and the collector receives null. Past
            // this check the list is non-empty, so the last() calls below cannot throw.
            `$params`.tripPoints.firstOrNull() ?: return@run null
            // The id is the caller's talvaRiaId and tripId is the current trip's id, so the draft
            // is tied to this trip.
            TalvaRia(
                id = `$talvaRiaId`,
                tripId = `$params`.trip.id,
                date = createTime,
                latitude = `$params`.tripPoints.last().latitude,
                longitude = `$params`.tripPoints.last().longitude,
                notes = notes,
                heading = boatHeadingFlow,
                elapsedTime = `$params`.trip.timeElapsed,
                elapsedDistance = `$params`.trip.totalDistance,
                engineStatus = BoatServicesStatus(
                    isOn = engineOn,
                    time = engineOnTime,
                    fuelNotes = fuelNotes
                ),
                weatherData = weatherConditions?.run {
                    // Weather is attached only when an air temperature is known. Otherwise
                    // talvaRiaWeather is null even if wind or pressure values exist.
                    airTemperature?.let { temperature ->
                        TalvaRiaWeather(
                            temperature = temperature.toFloat(),
                            windSpeed = windSpeed,
                            windDirection = windFromDirection,
                            cloudiness = cloudAreaFraction,
                            humidity = relativeHumidity,
                            pressure = pressureOrModel
                        )
                    }
                }
            ).toTalvaRiaUi(
                context = context,
                createTime = createTime.time,
                temperatureDisplay = `$temperatureDisplay`,
                distanceUnit = distanceUnit,
                temperatureUnit = temperatureUnit,
                speedUnit = speedUnit,
                pressureUnit = pressureUnit,
                coordinatesFormat = coordinatesFormat,
                newInstead = true,
                boat = this
            )
        }
    )
}
