/*
 * Turns a stored trip into the state of the segment details screen. SegmentDetailsViewModel reads
 * the trip id and the starting trip point id from saved state. It passes the trip flow, the user
 * flow and its own chartMode and selectedPoint flows to segmentDetailsUiStateStream. That stream
 * rebuilds the state whenever any of the four emits: it picks the segment or lap starting at the
 * point, clips the trip's points to it, and builds the map layer, formatted data items and chart.
 * emitChartMode and emitTripPointId write the two mutable flows, and the result is shared as a
 * StateFlow that starts at Loading.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import D5.ChartData
import D6.errorMessage
import Db.buildChartEntries
import sorting.PriorityComparator
import R3.SegmentDetailsUI
import S2.EmptyResult
import S2.ErrorResponse
import S2.Response
import trip.intervals
import S2.SuccessResponse
import app.format.DataItemDisplay
import app.format.UnitFormatter
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.TemperatureFormatter
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import trip.MapLayerConfig
import trip.PhotoMarker
import trip.TripIntervals
import trip.TripPoint
import trip.TripWithData
import w5.ActivityData

/**
 * Combines the trip, the activity, the selected chart mode and the selected trip point into
 * the state of the segment details screen.
 */
fun segmentDetailsUiStateStream(
  tripStream: Flow<Response<TripWithData>>,
  activityStream: Flow<Response<ActivityData>>,
  chartModeStream: Flow<ChartMode>,
  selectedIdStream: Flow<Long?>,
  preferences: FlowMarker,
  tripPointId: Long,
  display: DataItemDisplay
): Flow<SegmentDetailsState> = combine(
  tripStream,
  activityStream,
  chartModeStream,
  selectedIdStream
) { tripResult, activityResult, chartMode, selectedId ->
  when (tripResult) {
    is EmptyResult -> Loading
    is SuccessResponse -> {
      val tripWithData = tripResult.data
      val intervals = tripWithData.trip.intervals
      val ui = if (intervals != null) {
        val tripPoints = tripWithData.tripPoints
        // Units and chart time mode are read again on every recomputation. preferences is not one
        // of the combined flows, so a preference change alone rebuilds nothing until one of the
        // four flows emits.
        val chartTimeMode = preferences.chartTimeMode()
        val distanceUnit = preferences.distanceUnit()
        val elevationUnit = preferences.elevationUnit()
        val speedUnit = preferences.speedUnit()
        // A boat's distances and speeds are shown in its own units, as on the segment list.
        val isBoat = "boat" == ApplicationType.BOAT.value
        // Holds the boat distance unit first and the boat speed unit second; otherwise null, which
        // reaches formatIntervalDataItem as two null arguments.
        val boatUnits = if (isBoat) Pair(preferences.getBoatDistanceUnit(), preferences.getBoatSpeedUnit()) else null
        intervals.toSegmentDetailsUi(
          tripPoints,
          chartMode,
          chartTimeMode,
          display,
          distanceUnit,
          speedUnit,
          elevationUnit,
          tripPointId,
          selectedId,
          boatUnits
        )
      } else {
        null
      }
      if (ui != null) {
        // A failed or empty activity does not fail the screen; the content is simply built with a
        // null activity.
        val activity = if (activityResult is SuccessResponse) activityResult.data else null
        SegmentDetailsContent(ui, activity)
      } else {
        // Reached when the trip has no intervals, when no segment or lap starts at tripPointId, or
        // when the interval has no trip points in range.
        Error(errorMessage(CommonFailure.NotFound))
      }
    }
    is ErrorResponse -> Error(tripResult.exception?.let { errorMessage(it) } ?: "Error")
  }
}

/**
 * Builds the details of the segment or lap that starts at [tripPointId], or null when there is
 * no such interval.
 */
private fun TripIntervals.toSegmentDetailsUi(
  tripPointsFromTrip: List<TripPoint>,
  chartType: ChartMode,
  chartTimeMode: ChartTimeMode,
  display: DataItemDisplay,
  distanceUnit: Unit,
  speedUnit: Unit,
  elevationUnit: Unit,
  tripPointId: Long,
  selectedId: Long?,
  boatUnits: Pair<DistanceUnit, SpeedUnit>?
): SegmentDetailsUI? {
  // Sorting decides which interval wins when several start at the same point, because only the
  // first match below is taken.
  val sortedSegments = segments.sortedWith(PriorityComparator(7))
  val sortedLaps = laps.sortedWith(PriorityComparator(8))
  // Segments are looked up first; laps only when no segment starts at the point
  val segment = sortedSegments.firstOrNull { it.start.id == tripPointId }
  val isSegment = segment != null
  val interval = segment ?: sortedLaps.firstOrNull { it.start.id == tripPointId } ?: return null

  // The interval keeps the trip points between its start and end point
  val points = tripPointsFromTrip
    .filter { it.id >= interval.start.id && it.id <= interval.end!!.id }
    .toMutableList()
  // Stored on the interval object itself, which is the same object the trip holds. The map, the
  // chart and formatIntervalDataItem read these points afterwards. For example, start id 10 and
  // end id 14 keep the points with ids 10 through 14.
  interval.points = points

  // Segments show the downhill item types, laps the uphill ones.
  val layout: List<DataItemType> =
    if (isSegment) TripSummaryLayouts.summaryLayout.downhillItemTypes else TripSummaryLayouts.summaryLayout.uphillItemTypes

  val firstPoint = points.firstOrNull()
  // Built from the first clipped point, every point's coordinates, the last point, and one photo
  // marker for each photo on each point.
  val mapConfig = if (firstPoint != null) {
    MapLayerConfig(
      Pair(firstPoint.latitude, firstPoint.longitude),
      interval.points.map { Pair(it.latitude, it.longitude) },
      interval.points.lastOrNull()?.let { Pair(it.latitude, it.longitude) },
      interval.points
        .map { point -> point.photos.map { photo -> Pair(point, photo) } }
        .flatten()
        .map { (point, photo) ->
          PhotoMarker(Pair(point.latitude, point.longitude), photo.localPath, photo.photoUrl)
        },
      emptyList(),
      true
    )
  } else {
    null
  }
  // An interval with no points in range has no map and is therefore reported as not found.
  if (mapConfig == null) return null

  // Stays null when nothing is selected or the selected id lies outside this interval.
  val selectedPoint = interval.points.firstOrNull { it.id == selectedId }
  val selectedPosition = selectedPoint?.let { Pair(it.latitude, it.longitude) }
  // display must be a UnitFormatter at run time, or the cast throws ClassCastException. One data
  // item is produced per layout entry, in layout order.
  val dataItems = layout.map {
    (display as UnitFormatter).formatIntervalDataItem(it, distanceUnit, speedUnit, elevationUnit, interval, boatUnits?.first, boatUnits?.second)
  }
  val chartEntries = buildChartEntries(chartTimeMode, chartType, interval.points)
  return SegmentDetailsUI(
    mapConfig,
    selectedPosition,
    dataItems,
    ChartData(chartTimeMode, chartType, chartEntries),
    elevationUnit,
    distanceUnit,
    speedUnit
  )
}

@HiltViewModel
class SegmentDetailsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,
) : ViewModel() {
    /**
     * A missing tripId or tripPointId makes checkNotNull throw IllegalStateException during
     * construction. tripPointId accepts any Number, such as an Int, and is widened to Long.
     */
    private val tripId = checkNotNull<String>(savedStateHandle.get("tripId"))
    private val tripPointId =
        checkNotNull<Number>(savedStateHandle.get("tripPointId")).toLong()
    /**
     * As a StateFlow it ignores a value equal to the current one, so choosing the same mode again
     * does not rebuild the state.
     */
    val chartMode = MutableStateFlow(ChartMode.ELEVATION_OVER_DISTANCE)
    /**
     * null means no point is selected.
     */
    val selectedPoint = MutableStateFlow<Long?>(null)

    /**
     * A null trip maps to EmptyResult, which shows Loading. WhileSubscribed(5000) keeps the
     * upstream running for five seconds after the last collector leaves, so a brief gap does not
     * restart it.
     */
    val uiState: StateFlow<SegmentDetailsState> = segmentDetailsUiStateStream(
        tripsRepository.getTripFlow(tripId).map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult },
        accountRepository.userFlow(),
        chartMode,
        selectedPoint,
        preferences,
        tripPointId,
        display
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = Loading
    )
}
