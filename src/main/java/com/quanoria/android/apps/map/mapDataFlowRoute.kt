package com.quanoria.android.apps.map

import com.quanoria.android.apps.map.model.MapDataUI
import ui.map.ParkResortMapDataUI
import ui.map.ParkResortRouteDataUI
import ui.map.PhotoMarkerUI
import ui.map.RouteDataUI
import ui.map.WaypointMarkerUI
import ui.map.Marker
import com.quanoria.android.apps.tracker.coremodel.ParkResort
import mapping.toGeoPoint
import mapping.toParkResortRouteDataUI
import org.osmdroid.util.GeoPoint
import trip.MapLayerConfig

/**
 * mapValues comes from mapDataFlowPair and overlayValues from mapDataFlowPark; the casts below
 * rely on their element order.
 */
private fun mapDataFlowRoute(
    mapValues: Array<Any>,
    ignored: Any?,
    point: GeoPoint?,
    skipZoom: Boolean,
    overlayValues: Array<Any?>
): MapDataUI {
    val baseMap = mapValues[0] as MapDataUI
    // A null or non-config entry leaves route null, clearing any previous route.
    val mapLayerConfig = mapValues[1] as? MapLayerConfig
    val routeDataUI = mapLayerConfig?.let { mapLayer ->
        RouteDataUI(
            start = mapLayer.a.toGeoPoint(),
            geoPoline = mapLayer.b.map { it.toGeoPoint() },
            end = mapLayer.c?.toGeoPoint(),
            photos = mapLayer.d.map { PhotoMarkerUI(it.a.toGeoPoint(), it.b, it.c) },
            waypoint = mapLayer.e.map { WaypointMarkerUI(it.a.toGeoPoint(), it.b) },
            zoom = if (skipZoom) false else mapLayer.f
        )
    }
    baseMap.route = routeDataUI
    baseMap.chartPoint = point

    // Unchecked cast: index 1 must be a non-null list or this throws.
    val parResorts = overlayValues[1] as List<ParkResort>
    val baseParkResortMapDataUI = parResorts.mapNotNull {
        // Parks without trails are dropped rather than drawn as empty entries.
        if (it.trails.isEmpty()) return@mapNotNull null
        ParkResortMapDataUI(
            name = it.name,
            trails = it.trails.map { it.toParkResortRouteDataUI() }
        )
    }
    baseMap.parkResorts = baseParkResortMapDataUI

    val trails = overlayValues[2] as? List<ParkResortRouteDataUI>
    // Explicit trails replace the park list entirely, not append to it.
    trails?.let {
        baseMap.parkResorts = listOf(
            ParkResortMapDataUI(
                name = "",
                trails = it,
            )
        )
    }

    val pair = overlayValues[0] as? Pair<Double, Double>
    // A null location leaves any earlier location on the reused base map unchanged.
    pair?.let { result -> baseMap.location = result.toGeoPoint() }

    val markers = overlayValues[3] as? List<Marker>
    markers?.let {
        baseMap.genericMarkers = it
    }

    val mapRadius = overlayValues[4] as? MapRadius
    mapRadius?.let {
        baseMap.radius = it
    }
    return baseMap
}
