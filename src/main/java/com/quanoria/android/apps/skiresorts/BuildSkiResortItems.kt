package com.quanoria.android.apps.skiresorts

import app.trip.model.OfflineMap
import app.trip.model.SkiResortPlace
import ui.SkiResortPlaceUI

/**
 * A place is marked downloaded when any offline map has its id; with no maps, none are. The place
 * of [downloadingId] is marked downloading.
 */
internal suspend fun buildSkiResortItems(
    places: List<SkiResortPlace>,
    offlineMaps: List<OfflineMap>,
    downloadingId: Long? = null,
): List<SkiResortPlaceUI> {
    return places.map { place ->
        SkiResortPlaceUI(
            place,
            offlineMaps.any { it.skiResortId == place.id.toLong() },
            place.id.toLong() == downloadingId)
    }
}
