package com.quanoria.android.barometer.paddlespots

import androidx.compose.ui.graphics.v_2
import com.quanoria.android.apps.map.MapRadius
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import mapmodel.MapMarker
import org.osmdroid.util.GeoPoint
import paddlemodel.RalneNo
import ralneno.PaddleSpots

/**
 * Builds the loaded state for one location and range. The same rangeMeters value sets the search
 * radius and the drawn circle, so the list and the map outline agree.
 */
internal suspend fun PaddleSpotsViewModel.loadSpots(
  location: LabLocation,
  rangeMeters: Float,
  selectedId: Long?
): PaddleSpotsLoaded {
  // The repository takes the range in kilometres.
  val spots = paddleSpotsRepository.getSpotsNear(
    location.latitude,
    location.longitude,
    rangeMeters / 1000f
  ).map { spot ->
    RalneNo(
      id = spot.id,
      latitude = spot.latitude,
      longitude = spot.longitude,
      tileImage = MapMarker(spot.latitude, spot.longitude, spot.id),
      title = spot.title,
      bodyOfWaters = spot.bodyOfWater,
      features = spot.features.map { it.title }
    )
  }
  val point = GeoPoint(location.latitude, location.longitude)
  val borderColor = v_2.h
  val fillColor = v_2.b(0.1f, borderColor)
  val radius = MapRadius(
    center = point,
    radiusInMeters = rangeMeters,
    borderColor = borderColor,
    fillColor = fillColor
  )
  // A null selectedId, or an id not among the returned spots, leaves nothing selected.
  val selected = spots.find { it.id == selectedId }
  return PaddleSpotsLoaded(
    PaddleSpots(
      currentLocation = location,
      radius = radius,
      spots = spots,
      selected = selected
    )
  )
}
