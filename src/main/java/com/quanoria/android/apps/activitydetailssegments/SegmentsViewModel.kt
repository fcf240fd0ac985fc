/*
 * Turns a trip and the user's account data into the segments screen state. That state is loading
 * while no trip is present, an error with a description, or content that lists ski runs and lifts
 * with their time ranges and formatted interval values. The view model combines the trip flow for
 * the saved tripId with the user flow. It maps each pair through segmentsUiStateStream and shares
 * the latest state while it has subscribers. Before formatting, segmentsUiStateStream assigns each
 * segment's points, so the formatter works on that segment's own track.
 */
package com.quanoria.android.apps.activitydetailssegments

import userdata.ActivityData
import android.content.Context
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.telvilor.coreui.R
import dispatch.toDescription
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import result.EmptyResult
import result.ErrorResponse
import result.Result
import result.SuccessResponse
import segment.GeoStatusState
import sorting.PriorityComparator
import trip.Trip
import trip.TripWithData
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import java.util.Locale
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Only the trip result decides which state is returned; the activity result just fills the user
 * field of the content state.
 */
suspend fun segmentsUiStateStream(
    context: Context,
    display: TemperatureFormatter,
    preferences: FlowMarker,
    tripResult: Result<*>,
    activityResult: Result<*>
): SegmentsState {
    when (tripResult) {
        is EmptyResult -> {
            return SegmentsLoading
        }

        is ErrorResponse<*> -> {
            // An error without an exception falls back to the text "Error".
            return SegmentsError(
                description = tripResult.exception?.toDescription() ?: "Error"
            )
        }

        is SuccessResponse<*> -> {

            // A success must carry a TripWithData; any other payload throws a ClassCastException
            // here.
            val trip: Trip = (tripResult.data as TripWithData).trip
            val tripPoints = (tripResult.data as TripWithData).tripPoints
            val geoData = trip.geoData

            // A trip without geo data still yields content, with an empty segment list rather than
            // an error.
            val segments = if (geoData == null) {
                emptyList()
            } else {
                val tripId = trip.id

                val distance =
                    preferences.distanceUnit()

                val elevation =
                    preferences.elevationUnit()

                val speed =
                    preferences.speedUnit()

                // A boat's distances and speeds are shown in its own units, as on the details and map.
                val isBoat = "boat" == ApplicationType.BOAT.value
                // In every other case the boat units are passed to the formatter as null.
                val boatDistance = if (isBoat) preferences.getBoatDistanceUnit() else null
                val boatSpeed = if (isBoat) preferences.getBoatSpeedUnit() else null

                val layout = TripSummaryLayouts.summaryLayout
                val downhillItemTypes = layout.downhillItemTypes
                val uphillItemTypes = layout.uphillItemTypes

                val formatter = display as UnitFormatter
                val items = ArrayList<GeoStatusState>()
                // Runs and lifts are sorted separately before numbering, so each number follows
                // its own list's sorted order.
                val downhills = geoData.downhillSegments.sortedWith(PriorityComparator(9))
                val uphills = geoData.uphillSegments.sortedWith(PriorityComparator(10))
                // Runs and lifts are numbered separately, starting at 1
                var liftNumber = 0
                var skiNumber = 0
                for (segment in downhills) {
                    skiNumber++
                    val start = formatter.formatTime(segment.start.date.time)
                    // Every downhill must have an end; a null end throws here, before any row is
                    // added.
                    val end = formatter.formatTime(segment.end!!.date.time)
                    // Locale.ROOT keeps the upper-casing independent of the device locale.
                    val title = context.getString(R.string.ski).uppercase(Locale.ROOT) + " " + skiNumber
                    val subtitle = "($start - $end)"
                    // The speeds are taken over the segment's own points.
                    segment.points = tripPoints.filter { it.id >= segment.start.id && it.id <= segment.end.id }
                    // The filter above keeps ids in the inclusive range, so a segment from id 5 to
                    // id 8 gets points 5, 6, 7 and 8. The values are computed afterwards, one per
                    // downhill item type, in layout order.
                    val values = downhillItemTypes.map { type ->
                        formatter.formatIntervalDataItem(type, distance, speed, elevation, segment, boatDistance, boatSpeed)
                    }
                    // Downhill rows pass false for the three flags that lift rows set to true, and
                    // both use the start point id.
                    items.add(
                        GeoStatusState(tripId, title, subtitle, false, false, values, segment.start.id, false)
                    )
                }
                // Lifts repeat the same steps with their own comparator, string resource and item
                // types.
                for (segment in uphills) {
                    liftNumber++
                    val start = formatter.formatTime(segment.start.date.time)
                    val end = formatter.formatTime(segment.end!!.date.time)
                    val title = context.getString(R.string.lift).uppercase(Locale.ROOT) + " " + liftNumber
                    val subtitle = "($start - $end)"
                    // The speeds are taken over the segment's own points.
                    segment.points = tripPoints.filter { it.id >= segment.start.id && it.id <= segment.end.id }
                    val values = uphillItemTypes.map { type ->
                        formatter.formatIntervalDataItem(type, distance, speed, elevation, segment, boatDistance, boatSpeed)
                    }
                    items.add(
                        GeoStatusState(tripId, title, subtitle, true, true, values, segment.start.id, true)
                    )
                }
                // This sorted copy is the value of segments, so the final order comes from this
                // comparator and not from the runs-then-lifts insertion order.
                items.sortedWith(PriorityComparator(11))
            }

            // A user result that is not a success gives a null user; a success whose data is not
            // ActivityData throws.
            val description = (activityResult as? SuccessResponse<*>)?.data as ActivityData?
            return SegmentsContent(
                data = segments,
                user = description
            )
        }
    }
}

@HiltViewModel
class SegmentsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,
) : ViewModel() {

    /**
     * The tripId argument is required; construction fails when it is absent.
     */
    private val tripId: String = savedStateHandle["tripId"]
        ?: error("Required value was null.")

    /**
     * Either flow emitting recomputes the whole state, and a null trip becomes EmptyResult and so
     * SegmentsLoading. The state starts as SegmentsLoading and keeps collecting for five seconds
     * after the last subscriber leaves, so a quick resubscription reuses it.
     */
    val uiState: StateFlow<SegmentsState> = combine(
        tripsRepository.getTripFlow(tripId),
        accountRepository.userFlow(),
    ) { stream, user ->
        segmentsUiStateStream(
            tripResult = stream?.let { SuccessResponse(it) } ?: EmptyResult,
            activityResult = user,
            context = context,
            display = display,
            preferences = preferences,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SegmentsLoading,
    )
}
