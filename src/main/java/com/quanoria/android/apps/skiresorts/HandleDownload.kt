package com.quanoria.android.apps.skiresorts

import com.quanoria.android.apps.map.DownloadData
import org.osmdroid.util.BoundingBox
import app.trip.model.SkiResortPlace
import ui.SkiResortPlaceUI

/**
 * Suspends until the downloader's flow ends, forwarding each state to selectedMap.
 */
internal suspend fun SkiResortsViewModel.handleDownload(skiResort: SkiResortPlaceUI) {
    val box = skiResort.place.boundingBox()
    // Stored first so handleCompleted can save the map later.
    mapDownloadState = DownloadData(
        box = box,
        name = skiResort.place.name,
        tripId = null,
        skiResortId = skiResort.place.id.toLong()
    )
    offlineMapDownloader.download(box)?.collect { state -> selectedMap.emit(state) }
}

/** The region downloaded for a resort: north, east, south and west edges in degrees. */
private data class GeoArea(val north: Double, val east: Double, val south: Double, val west: Double)

/** Half the side of the square region downloaded around a resort's position, in degrees. */
private const val RESORT_AREA_HALF_SIDE = 0.05

/** The region of the resort's map: the download's area and the overlay's view. */
internal fun SkiResortPlace.boundingBox() = geoArea().let { BoundingBox(it.north, it.east, it.south, it.west) }

private fun SkiResortPlace.geoArea() = GeoArea(
    north = latitude + RESORT_AREA_HALF_SIDE,
    east = longitude + RESORT_AREA_HALF_SIDE,
    south = latitude - RESORT_AREA_HALF_SIDE,
    west = longitude - RESORT_AREA_HALF_SIDE,
)
