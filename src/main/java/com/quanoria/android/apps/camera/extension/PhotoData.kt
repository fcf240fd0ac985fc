/*
 * Builds the text overlay for a trip photo from the trip's totals and its first recorded point.
 * The tracker's display preferences choose which statistics appear and in which units.
 */
package com.quanoria.android.apps.camera.extension

import android.content.Context
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import com.telvilor.coreui.R
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import trip.TripWithData

suspend fun TripWithData.toPhotoData(
    context: Context,
    display: TemperatureFormatter,
    preferences: FlowMarker,
    isAdditionalUnits: Boolean
): Pair<String, List<String>>? {
    // A trip with no points gets no overlay, because an empty tripPoints returns null. In the
    // returned pair, the first element is the coordinates line and the second is the list of
    // statistic lines, the reverse of the local variable names.
    return tripPoints.firstOrNull()?.let { firstPoint ->
        val photoPreferences = preferences as TrackerPreferencesDataSource
        val unit = display as UnitFormatter
        // Each entry is added only when its preference is enabled, so the list may be empty. With
        // distance on and speed off, it holds just the distance entry.
        val firstRow = mutableListOf<String>().apply {
            if (photoPreferences.isDistanceEnabled()) {
                // When isAdditionalUnits is false, null goes in place of a second unit, so only
                // the primary unit is passed to the formatter.
                add(
                    "${context.getString(R.string.distance)}: ${
                        unit.formatDistance(
                            photoPreferences.getDistanceUnit(),
                            trip.distance,
                            if (isAdditionalUnits) photoPreferences.getAdditionalDistanceUnit() else null
                        )
                    }"
                )
            }
            if (photoPreferences.isSpeedEnabled()) {
                add(
                    "${context.getString(R.string.average_speed)}: ${
                        unit.formatSpeed(
                            photoPreferences.getSpeedUnit(),
                            trip.averageSpeed,
                            if (isAdditionalUnits) photoPreferences.getAdditionalSpeedUnit() else null
                        )
                    }"
                )
            }
        }
        // Both formatters receive latitude and longitude together and use the same coordinates
        // format. The result is a line of the form "LAT: <lat> | LON: <lon>".
        val secondRow = "LAT: ${
            unit.formatLatitude(
                photoPreferences.getCoordinatesFormat(),
                firstPoint.latitude,
                firstPoint.longitude
            )
        } | LON: ${
            unit.formatLongitude(
                photoPreferences.getCoordinatesFormat(),
                firstPoint.latitude,
                firstPoint.longitude
            )
        }"
        secondRow to firstRow
    }
}
