/*
 * Holds one result split into downhill and uphill parts: segment lists, distances, times and
 * vertical totals, plus a slope value and ride and lift counts, all read-only.
 */
package com.quanoria.android.apps.webcam.coremodel

data class LABGeoData(
        val downhillStartPoints: List<GeoDataAnalyzeTripPointDict>,
        val uphillStartPoints: List<GeoDataAnalyzeTripPointDict>,
        val downhillDistance: Float,
        val uphillDistance: Float,
        val downhillTime: Long,
        val uphillTime: Long,
        val skiVertical: Float,
        val ascentVertical: Float,
        val slope: Double,
        val rides: Int,
        val lifts: Int
)
