/*
 * Shows the value of the selected chart entry and later hides it. With no selected entry nothing
 * runs and the result is null. Otherwise any earlier hide job is cancelled, and the entry is
 * converted with the given display and units.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.runtime.MutableState
import chartdata.ChartEntry
import chartdisplay.ChartDisplay
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal fun showSelectedValue(
    selectedEntry: MutableState<ChartEntry?>,
    display: ChartDisplay,
    elevationUnit: Unit,
    speedUnit: Unit,
    distanceUnit: Unit,
    additionalDistanceUnit: DistanceUnit,
    additionalSpeedUnit: SpeedUnit,
    scope: CoroutineScope,
    showValueJob: MutableState<Job?>,
    selectedValue: MutableState<Any?>,
) = selectedEntry.value?.let { selectedEntry ->
    showValueJob.value?.cancel()
    selectedValue.value = selectedEntry.toChartValue(display, elevationUnit, speedUnit, distanceUnit, additionalDistanceUnit, additionalSpeedUnit)

    // Storing this job lets the next selection cancel it, so a quick reselection is not cleared by
    // an older timer.
    showValueJob.value = scope.async {
        clearSelectedValueAfterDelay(selectedValue)
    }
}
