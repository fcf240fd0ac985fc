/*
 * Merges the packed base-map and overlay arrays into one MapDataUI by mutating the MapDataUI in
 * mapValues[0] and returning it. Every slot is cast by position, so the index order must match the
 * arrays built by mapDataFlowPair and mapDataFlowPark.
 */
package com.quanoria.android.apps.map

import ui.map.MapDataUI
import ui.map.ParkResortMapDataUI
import ui.map.ParkResortRouteDataUI
import ui.map.PhotoMarkerUI
import ui.map.RouteDataUI
import ui.map.WaypointMarkerUI
import ui.map.Marker
import app.trip.model.ParkResort
import mapping.toGeoPoint
import mapping.toParkResortRouteDataUI
import org.osmdroid.util.GeoPoint
import trip.MapLayerConfig

internal fun mapDataFlowRoute(
    mapValues: Array<out Any?>,
    ignored: Any?,
    point: GeoPoint?,
    skipZoom: Boolean,
    overlayValues: Array<Any?>
): MapDataUI {
    // Hard cast: a slot 0 that is not a MapDataUI throws.
    val baseMap = mapValues[0] as MapDataUI
    val mapLayerConfig = mapValues[1] as? MapLayerConfig
    // No layer config yields a null route, which clears any earlier route; skipZoom forces
    // zoomOnRoute to false.
    val routeDataUI = mapLayerConfig?.let { mapLayer ->
        RouteDataUI(
            startPoint = mapLayer.a.toGeoPoint(),
            points = ArrayList(mapLayer.b.map { it.toGeoPoint() }),
            endPoint = mapLayer.c?.toGeoPoint(),
            photos = ArrayList(mapLayer.d.map { PhotoMarkerUI(it.a.toGeoPoint(), it.b as String?, it.c as String?) }),
            waypoints = ArrayList(mapLayer.e.map { WaypointMarkerUI((it.point as Pair<*, *>).toGeoPoint(), it.description) }),
            zoomOnRoute = if (skipZoom) false else mapLayer.f
        )
    }
    baseMap.route = routeDataUI
    baseMap.chartPoint = point

    // Slot 1 must be a non-null list, or this cast throws.
    val parResorts = overlayValues[1] as List<ParkResort>
    // Resorts with no trails are left out.
    val baseParkResortMapDataUI = parResorts.mapNotNull {
        if (it.trails.isEmpty()) return@mapNotNull null
        ParkResortMapDataUI(
            name = it.name,
            routes = it.trails.map { it.toParkResortRouteDataUI() }
        )
    }
    baseMap.parkResorts = baseParkResortMapDataUI

    val trails = overlayValues[2] as? List<ParkResortRouteDataUI>
    // Non-null trails replace the resort list built above with one unnamed entry holding them.
    trails?.let {
        baseMap.parkResorts = listOf(
            ParkResortMapDataUI(
                name = "",
                routes = it,
            )
        )
    }

    // For location, markers and radius, a null or mistyped slot leaves the base map's existing
    // value.
    val pair = overlayValues[0] as? Pair<Double, Double>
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
