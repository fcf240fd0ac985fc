package com.quanoria.android.apps.skiresorts

import com.quanoria.android.apps.map.DownloadData
import org.osmdroid.util.BoundingBox
import ui.SkiResortPlaceUI

/**
 * Suspends until the downloader's flow ends, forwarding each state to selectedMap.
 */
internal suspend fun SkiResortsViewModel.handleDownload(skiResort: SkiResortPlaceUI) {
    val geoArea = skiResort.place.geoArea()
    val box =
        BoundingBox(geoArea.north, geoArea.east, geoArea.south, geoArea.west)
    // Stored first so handleCompleted can save the map later.
    mapDownloadState = DownloadData(
        box = box,
        name = skiResort.place.name,
        skiResortId = skiResort.place.id
    )
    offlineMapDownloader.download(box).collect { state -> selectedMap.emit(state) }
}
