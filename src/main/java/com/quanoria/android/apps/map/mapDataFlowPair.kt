/*
 * Packs both values in the index order mapDataFlowRoute reads from mapValues.
 */
package com.quanoria.android.apps.map

import ui.map.MapDataUI
import trip.MapLayerConfig

internal fun mapDataFlowPair(
    mapData: MapDataUI,
    mapLayerConfig: MapLayerConfig?
) =
    arrayOf(mapData, mapLayerConfig)
