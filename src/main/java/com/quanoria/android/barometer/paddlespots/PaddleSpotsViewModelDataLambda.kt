/*
 * Builds the loaded state for a location. It fetches nearby spots from the repository, maps each
 * one to a RalneNo with a map marker, adds a range circle, and resolves the selected spot.
 */
package com.quanoria.android.barometer.paddlespots

import androidx.compose.ui.graphics.Color
import com.quanoria.android.apps.map.MapRadius
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import ui.map.Marker as MapMarker
import org.osmdroid.util.GeoPoint
import paddlemodel.RalneNo
import ralneno.PaddleSpots

/**
 * rangeMeters is in metres. For example, 2500f is sent to the repository as 2.5, and the circle
 * uses 2500 as its radius.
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
      marker = MapMarker(spot.latitude, spot.longitude, spot.id),
      name = spot.title,
      bodyOfWater = spot.bodyOfWater,
      features = ArrayList<Any>(spot.features.map { it.title })
    )
  }
  val point = GeoPoint(location.latitude, location.longitude)
  val borderColor = Color.Blue
  // The fill reuses the border's blue at 10% opacity, so the circle stays translucent.
  val fillColor = borderColor.copy(alpha = 0.1f)
  val radius = MapRadius(
    center = point,
    radius = rangeMeters,
    borderColor = borderColor,
    fillColor = fillColor
  )
  // A null selectedId, or an id not among the fetched spots, leaves selectedSpot null.
  val selected = spots.find { it.id == selectedId }
  return PaddleSpotsLoaded(
    PaddleSpots(
      centerLocation = location,
      radius = radius,
      spots = ArrayList(spots),
      selectedSpot = selected
    )
  )
}
