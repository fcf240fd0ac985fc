/*
 * Looks up one stored boat log inside a historic trip result and emits it as a TalvaRiaUI. It
 * emits null when the result is not a SuccessResponse, its data is not a TripWithData, or no log
 * has the requested id. Units come from the combined array, and no boat is attached.
 */
package com.quanoria.android.barometer.talvaria

import android.content.Context
import app.talvaria.ui.TalvaRiaUI
import app.format.TemperatureFormatter
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import kotlinx.coroutines.flow.FlowCollector
import result.Result3
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun historicTalvaRiaCombine1(
    `$this$flowOf`: FlowCollector<TalvaRiaUI?>,
    invokeSuspend: Array<Any?>,
    `$talvaRiaId`: UUID,
    context: Context,
    `$temperatureDisplay`: TemperatureFormatter,
) {
    // The safe casts here and on the trip make an unexpected first slot yield null instead of
    // throwing. The unit casts in slots 1 to 5 still throw if those slots are out of order.
    val historicTrip = invokeSuspend[0] as? Result3<*>
    val distanceUnit = invokeSuspend[1] as DistanceUnit
    val temperatureUnit = invokeSuspend[2] as TemperatureUnit
    val pressureUnit = invokeSuspend[3] as PressureUnit
    val speedUnit = invokeSuspend[4] as SpeedUnit
    val coordinatesFormat = invokeSuspend[5] as CoordinatesDisplayFormat
    val trip = (historicTrip as? result.SuccessResponse<*>)?.data as? trip.TripWithData
    // find returns null when the id is absent, so a missing log emits null rather than throwing as
    // first does in the current-trip path.
    val talvaRia = trip?.boatLogs?.find { it.id == `$talvaRiaId` }
    // createTime comes from the log's own date, newInstead is false, and boat is null for these
    // stored logs.
    `$this$flowOf`.emit(
        talvaRia?.toTalvaRiaUi(
            context = context,
            createTime = talvaRia.date.time,
            temperatureDisplay = `$temperatureDisplay`,
            distanceUnit = distanceUnit,
            temperatureUnit = temperatureUnit,
            speedUnit = speedUnit,
            pressureUnit = pressureUnit,
            coordinatesFormat = coordinatesFormat,
            newInstead = false,
            boat = null
        )
    )
}
