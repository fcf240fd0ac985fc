/*
 * Immutable display state for a trip screen identified by a UUID, combining the map route layer,
 * top and bottom card rows as string pairs, chart data, units, activity type and trip state. The
 * advanced grid, basic grid and boat sections are each nullable, so one screen state may carry any
 * of them or none, and the additional distance and speed units are optional as well.
 */
package app.sytavia.ui

import chart.ChartData
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import trip.MapLayerConfig
import java.util.UUID

data class SytaViaUI(
    val id: UUID,
    val displayType: TripUIDisplayType,
    val followLocation: Boolean,
    val mapRouteData: MapLayerConfig?,
    val tripCardTopData: List<Pair<String, String>>,
    val tripCardBottomData: List<Pair<String, String>>,
    val chartData: ChartData,
    val distanceUnit: Unit,
    val elevationUnit: Unit,
    val speedUnit: Unit,
    val additionalDistanceUnit: DistanceUnit?,
    val additionalSpeedUnit: SpeedUnit?,
    val activityType: ActivityType,
    val state: TripState,
    val gridAdvancedUI: GridAdvancedUI?,
    val gridBasicUI: GridBasicUI?,
    val boatUI: BoatUI?,
    val locationSource: LocationSource,
)
