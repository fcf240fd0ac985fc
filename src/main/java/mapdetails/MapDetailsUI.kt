/*
 * Groups the route layer, selected trip point, chart data and unit settings into one immutable
 * value.
 */
package mapdetails

import chart.ChartData
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import trip.MapLayerConfig

/**
 * As a data class, equality, hashCode and copy cover all eight properties; route,
 * selectedTripPoint and the two additional units may be null.
 */
data class MapDetailsUI(
    val route: MapLayerConfig?,
    val selectedTripPoint: Pair<*, *>?,
    val chartData: ChartData,
    val elevationUnit: Unit,
    val distanceUnit: Unit,
    val speedUnit: Unit,
    val additionalDistanceUnit: DistanceUnit?,
    val additionalSpeedUnit: SpeedUnit?
)
