/*
 * Saves a finished download as an offline map, choosing the path by what it belongs to: a trip, a
 * ski resort, or neither.
 */
package com.quanoria.android.apps.map

import app.offlinemap2.OfflineMapEntity
import logging.AnalyticsLogger

internal suspend fun MapDownloadItemViewModel.save(data: DownloadData) {
  data.run {
    when {
      // Checked first, so with both ids set only the trip is stored; a null or empty name takes
      // the default title.
      tripId != null -> {
        repository.localDataSource.dao.insertOfflineMap(OfflineMapEntity(
          id = 0,
          name = name.orEmpty().ifEmpty { AnalyticsLogger.defaultTitle() },
          longitudeWest = box.lonWest,
          latitudeNorth = box.latNorth,
          longitudeEast = box.lonEast,
          latitudeSouth = box.latSouth,
          tripId = tripId,
          skiResortId = null,
        ))
      }

      skiResortId != null -> {
        repository.insertOfflineMap(
          skiId = skiResortId,
          name = name.orEmpty(),
          bounds = box,
        )
      }

      else -> {
        // Any given name is ignored here; the default title is always used.
        repository.localDataSource.dao.insertOfflineMap(OfflineMapEntity(
          id = 0,
          name = AnalyticsLogger.defaultTitle(),
          longitudeWest = box.lonWest,
          latitudeNorth = box.latNorth,
          longitudeEast = box.lonEast,
          latitudeSouth = box.latSouth,
          tripId = null,
          skiResortId = null,
        ))
      }
    }
  }
}
