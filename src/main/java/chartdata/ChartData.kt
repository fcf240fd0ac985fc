package chartdata

import chart.ChartData as Chart
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit

/**
 * The four charts of the trip charts screen, drawn on the same trip and time mode, with the units
 * their values are shown in; the boat units are null for other activities.
 */
data class ChartData(
    val elevationOverDistance: Chart,
    val elevationOverTime: Chart,
    val speedOverDistance: Chart,
    val speedOverTime: Chart,
    val distanceUnit: Unit,
    val elevationUnit: Unit,
    val speedUnit: Unit,
    val boatDistanceUnit: DistanceUnit?,
    val boatSpeedUnit: SpeedUnit?
)
