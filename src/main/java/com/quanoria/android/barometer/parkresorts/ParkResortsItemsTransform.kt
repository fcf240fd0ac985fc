/*
 * Turns park resorts into list items: it keeps names that match the search text, ignoring case. It
 * orders them by straight-line distance when a location is known, then maps each to its id, name
 * and trail count.
 */
package com.quanoria.android.barometer.parkresorts

import com.quanoria.android.apps.webcam.coremodel.LabLocation

import resortui.ParkResortItem

import app.trip.model.ParkResort

internal fun List<ParkResort>.parkResortItems(
    location: LabLocation?,
    searchText: String,
): List<ParkResortItem>? {
    val filter = this.filter {
        // An empty search keeps every resort.
        searchText.isEmpty() ||
                it.name.lowercase().contains(searchText.lowercase())
    }
    val mapper = when (location) {
        // Without a location, the list keeps its input order.
        null -> filter
        else -> filter.sortedBy { it.distanceTo(location) }
    }
    val map = mapper.map {
        ParkResortItem(
            id = it.id,
            name = it.name,
            runCount = it.trails.size,
        )
    }
    // An empty search always returns a list, even an empty one. A search with no matches returns
    // null: "xyz" over resorts without that text in their names gives null, not an empty list.
    return when {
        searchText.isEmpty() -> map
        map.isEmpty() -> null
        else -> map
    }
}

/** The distance in metres from [location] to the resort's centre. */
private fun ParkResort.distanceTo(location: LabLocation): Float {
    // distanceBetween writes the distance into results[0], so one slot is enough.
    val results = FloatArray(1)
    android.location.Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results)
    return results[0]
}
