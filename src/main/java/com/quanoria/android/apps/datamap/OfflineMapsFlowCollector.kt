/*
 * Adapts a flow of untyped values into lists of OfflineMap. Each emitted value is cast to a list
 * of OfflineMapEntity, copied field by field, and then passed to the downstream collector.
 */
package com.quanoria.android.apps.datamap

import app.offlinemap2.OfflineMapEntity
import kotlinx.coroutines.flow.FlowCollector
import app.trip.model.OfflineMap

class OfflineMapsFlowCollector(val downstream: FlowCollector<List<OfflineMap>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a List throws ClassCastException here. The element type is not
        // checked at this point.
        val entities = value as List<OfflineMapEntity>
        val maps = entities.map { offlineMapEntity ->
            OfflineMap(
                id = offlineMapEntity.id,
                name = offlineMapEntity.name,
                longitudeWest = offlineMapEntity.longitudeWest,
                latitudeNorth = offlineMapEntity.latitudeNorth,
                longitudeEast = offlineMapEntity.longitudeEast,
                latitudeSouth = offlineMapEntity.latitudeSouth,
                tripId = offlineMapEntity.tripId,
                skiResortId = offlineMapEntity.skiResortId
            )
        }
        downstream.emit(maps)
    }
}
