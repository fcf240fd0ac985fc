/*
 * Immutable display state for one segment: its map route layer, an optional selected point, data
 * items, chart data, and elevation, distance and speed units.
 */
package app.segmentdetails

import app.tripdata.DataItemUI
import chart.ChartData
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import trip.MapLayerConfig

data class SegmentDetailsUI(
    val mapRouteData: MapLayerConfig,
    val selectedTripPoint: Pair<Double, Double>?,
    val data: List<DataItemUI>,
    val chartData: ChartData,
    val elevationUnit: Unit,
    val distanceUnit: Unit,
    val speedUnit: Unit
)
