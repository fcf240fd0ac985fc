/*
 * Implementations supply only analyze and analyzeSafely; every other member forwards to one of
 * them, so calculateStatistics and extractGeoData succeed or throw exactly as analyze does.
 */
package geo

import trip.ElevationSummary
import trip.TripPoint2

/** Works out a trip's elevation summary (climbs, descents, bounds) from its points. */
interface GeoUtils {
    fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?): ElevationSummary

    /** Null when the points changed while they were being analysed. */
    fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?): ElevationSummary?

    fun calculateStatistics(tripPoints: List<TripPoint2>, totalTripDistance: Float?): ElevationSummary =
        analyze(tripPoints, totalTripDistance)

    /**
     * Always passes a null total distance, unlike calculateStatistics.
     */
    fun extractGeoData(tripPoints: List<TripPoint2>): ElevationSummary = analyze(tripPoints, null)

    /**
     * fromPoints goes through analyzeSafely with a null distance, so its callers must handle a
     * null summary.
     */
    companion object {
        /** The summary of [tripPoints], or null when they changed while being analysed. */
        fun fromPoints(geoUtils: GeoUtils, tripPoints: List<TripPoint2>): ElevationSummary? =
            geoUtils.analyzeSafely(tripPoints, null)
    }
}

/** The trip import's name for the elevation analysis. */
typealias GpxSummaryUtilBuilder = GeoUtils
