package com.quanoria.android.apps.skiresorts

import app.trip.model.OfflineMap
import app.trip.model.SkiResortPlace
import ui.SkiResortPlaceUI

/**
 * A place is marked downloaded when any offline map has its id; with no maps, none are.
 */
internal suspend fun buildSkiResortItems(
    places: List<SkiResortPlace>,
    offlineMaps: List<OfflineMap>,
): List<SkiResortPlaceUI> {
    return places.map { place ->
        SkiResortPlaceUI(
            place,
            offlineMaps.any { it.skiResortId == place.id.toLong() })
    }
}
