/*
 * Forwards only the park resorts lying within 10 km of the given point. Location.distanceBetween
 * writes the distance in metres to results[0], so the bound is 10 * 1000.
 */
package com.quanoria.android.apps.datatrip

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import app.trip.model.ParkResort

class NearbyResortsFilter(private val upstream: FlowCollector<Any?>, private val latitude: Double, private val longitude: Double): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit((value as List<ParkResort>).filter {
            val results = FloatArray(1)
            Location.distanceBetween(latitude, longitude, it.latitude, it.longitude, results)
            results[0] < 10 * 1000
        })
    }

}
