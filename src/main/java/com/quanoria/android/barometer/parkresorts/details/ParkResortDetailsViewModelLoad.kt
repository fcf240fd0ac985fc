/*
 * Loads the park for the view model's resort id from the local source and turns each stored trail
 * into a display model with formatted distance, vertical and color. The result is emitted as the
 * view model's state, which the selection handlers then read and change. The unit preferences are
 * read once, before the trail loop.
 */
package com.quanoria.android.barometer.parkresorts.details

import android.location.Location
import androidx.compose.ui.graphics.Color
import com.quanoria.android.barometer.parkresorts.model.ParkInfo
import com.quanoria.android.barometer.parkresorts.model.TrailUI
import mapper.toRouteData

internal suspend fun ParkResortDetailsViewModel.loadPark() {
    // If the park is absent, the function returns without emitting, so the previous state stays.
    val park = repository.localSource.loadPark(resortId) ?: return
    val distanceUnit = preferences.distanceUnit()
    val elevationUnit = preferences.elevationUnit()
    val metrics = park.trails.map {
        val data = it.toRouteData()
        // Without a stored distance, sum the distances between consecutive route points
        val distance = it.distance ?: data.points.mapIndexed { index, point ->
            if (index + 1 < data.points.size) {
                val results = FloatArray(1)
                // The result is written into the one-element array in meters. For points A, B and
                // C the mapped list is [A to B, B to C, 0], and its sum is the route length.
                Location.distanceBetween(
                    point.latitude,
                    point.longitude,
                    data.points[index + 1].latitude,
                    data.points[index + 1].longitude,
                    results,
                )
                results[0]
            } else {
                0f
            }
        }.sum()
        val parts = display.formatWithUnit(
            distanceUnit,
            distance,
            null,
        )
        // A trail without a vertical value shows the placeholder pair "-" and "".
        val vertical = it.vertical?.let { display.formatWithUnit(elevationUnit, it.toFloat(), null) }
            ?: Pair("-", "")
        // Each missing color channel falls back to 0, so a trail with no color at all is black.
        val color = Color(it.colorR ?: 0, it.colorG ?: 0, it.colorB ?: 0)
        TrailUI(it.id, it.name, parts, vertical, color, data)
    }
    val state = ParkInfo(
        id = park.id,
        name = park.name,
        latitude = park.latitude,
        longitude = park.longitude,
        items = metrics,
    )
    mutableState.emit(state)
}
