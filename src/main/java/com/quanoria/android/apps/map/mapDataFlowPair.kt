package com.quanoria.android.apps.map

import com.quanoria.android.apps.map.model.MapDataUI
import trip.MapLayerConfig

/**
 * Index 0 holds the map data and index 1 the layer config, matching the casts in mapDataFlowRoute.
 */
private fun mapDataFlowPair(
    mapData: MapDataUI,
    mapLayerConfig: MapLayerConfig
) =
    arrayOf(mapData, mapLayerConfig)
