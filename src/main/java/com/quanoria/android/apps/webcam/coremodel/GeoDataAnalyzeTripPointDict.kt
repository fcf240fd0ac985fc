/*
 * Groups a start point, a nullable end point and a list of trip points; every field can be
 * reassigned.
 */
package com.quanoria.android.apps.webcam.coremodel

import trip.TripPoint

data class GeoDataAnalyzeTripPointDict(
        var startPoint: TripPoint,
        var endPoint: TripPoint?,
        var tripPoints: List<TripPoint> = mutableListOf()
)
