package com.quanoria.android.apps.map

import app.offlinemap2.OfflineMapEntity
import analytics.AnalyticsLogger

internal suspend fun MapDownloadItemViewModel.save(data: DownloadData) {
  data.run {
    // A trip id takes precedence over a ski resort id; with neither, the area is saved untitled.
    when {
      tripId != null -> {
        repository.insertOfflineMap(OfflineMapEntity(
          title = name.orEmpty().ifEmpty { AnalyticsLogger.defaultTitle() },
          west = box.lonWest,
          north = box.latNorth,
          east = box.lonEast,
          south = box.latSouth,
          rideId = tripId,
        ))
      }

      skiResortId != null -> {
        repository.insertOfflineMap(
          skiId = skiResortId,
          name = name.orEmpty(),
          box = box,
        )
      }

      else -> {
        repository.insertOfflineMap(OfflineMapEntity(
          title = AnalyticsLogger.defaultTitle(),
          west = box.lonWest,
          north = box.latNorth,
          east = box.lonEast,
          south = box.latSouth,
        ))
      }
    }
  }
}
