/*
 * Builds the activity details screen state from a loaded trip and the signed-in user's data. The
 * view model keeps the trip load result in uiState and combines it with the account repository's
 * user flow. Each emission of either flow runs buildActivityDetailsState, which maps the result to
 * IdleState, ErrorState or Content. Content wraps an ActivityDetailsUI that holds formatted text,
 * cards, chart, photos and map data. The combined flow is shared in viewModelScope and starts as
 * IdleState until the first trip result arrives.
 */
package com.quanoria.android.apps.activitydetails

import android.content.Context
import app.format.DisplayFormatter
import app.format.UnitFormatter
import app.tripdata.DataItemLabels
import app.tripdata.DataItemUI
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.telvilor.coreui.R
import chart.ChartFactory
import errors.errorDescription
import files.FileUriHelper
import geo.GeoUtils
import result.EmptyResult
import result.ErrorResponse
import result.LoadResult
import result.SuccessResponse
import trip.TripWithData
import trip.toMapLayerConfig
import ui.activity.ActivityDetailsUI
import ui.activity.PhotoUI
import user.ActivityData
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import app.format.TemperatureFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Maps a trip load result to screen state: EmptyResult becomes IdleState, and ErrorResponse
 * becomes ErrorState with the exception's description, or "Error" when there is no exception. On
 * success it writes geoData and restTimeElapsed back onto data.trip, so the shared trip object
 * changes each time the state is rebuilt.
 */
private suspend fun buildActivityDetailsState(
    result: LoadResult<TripWithData>,
    userResult: LoadResult<ActivityData>,
    preferences: FlowMarker,
    isBoat: Boolean,
    context: Context,
    geoUtils: GeoUtils,
    display: DisplayFormatter,
    isPaddling: Boolean
): DetailsState = when (result) {
    is EmptyResult -> IdleState
    is ErrorResponse -> ErrorState(result.exception?.let { errorDescription(it) } ?: "Error")
    is SuccessResponse -> {
        val data = result.data

        // --- Build layout-driven data ---
        val layout = TripSummaryLayouts.summaryLayout
        // The shared summary layout decides which items appear as detail and segment cards, and in
        // what order.
        val detailsTypes = layout.detailsData
        val segmentsTypes = layout.segmentsData

        val distanceUnit = preferences.getDistanceUnit()
        val speedUnit = preferences.getSpeedUnit()
        val altitudeUnit = preferences.getElevationUnit()
        // The formatter's context is used for unit and label string lookups in this function.
        val durationFormat = display.context
        // Boat units stay null unless isBoat is set, and the formatters receive that null as the
        // additional unit.
        val boatSpeedUnit = if (isBoat) preferences.getBoatSpeedUnit() else null
        val boatDistanceUnit = if (isBoat) preferences.getBoatDistanceUnit() else null

        val summary = geoUtils.extractGeoData(data.tripPoints)
        data.trip.geoData = summary
        // Rest time is elapsed time minus downhill and uphill time, clamped at zero. For example,
        // 3,600,000 − 1,200,000 − 2,700,000 gives −300,000, which is stored as 0.
        var elapsedRestTime = data.trip.timeElapsed - (summary?.downhillTime ?: 0L) - (summary?.uphillTime ?: 0L)
        if (elapsedRestTime < 0) elapsedRestTime = 0L
        data.trip.restTimeElapsed = elapsedRestTime

        // An unnamed trip gets a title from its start hour in the device's default time zone. For
        // example, 14:30 falls in 12..16 and gives the afternoon title, while 05:00 and 20:00 both
        // give the night title.
        val title = data.trip.name.ifEmpty {
            val calendar = Calendar.getInstance().apply { timeInMillis = data.trip.date.time }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            when (hour) {
                in 6..11 -> context.getString(R.string.morning_trip)
                in 12..16 -> context.getString(R.string.afternoon_trip)
                in 17..19 -> context.getString(R.string.evening_trip)
                else -> context.getString(R.string.night_trip)
            }
        }

        val tripDate = data.trip.date.time
        val date = display.formatDateTime(tripDate)
        val activityType = data.trip.activityType
        val startTime = data.trip.date.time
        // The end time is the last point's date, or the trip start when there are no points, which
        // makes the duration zero.
        val endTime = (data.tripPoints.lastOrNull()?.date ?: data.trip.date).time

        val startTimeFormatted = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(startTime))
        val endTimeFormatted = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(endTime))
        val timeFormatted = String.format("%s - %s", startTimeFormatted, endTimeFormatted)

        // Hours are whole hours and minutes are the remainder, with seconds dropped. For example,
        // 5,430,000 ms gives 1 hour 30 minutes, shown as the hour part plus the minute part. Under
        // one hour, only the minute part is shown inside the brackets after the time range.
        val durationMs = endTime - startTime
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % TimeUnit.HOURS.toMinutes(1)
        val formattedDurationUnits = String.format("%d %s", hours, durationFormat.getString(R.string.unit_hour))
        val formattedDurationWithUnits = String.format("%d %s", minutes, durationFormat.getString(R.string.unit_min))
        val finalFormatted = timeFormatted + " (" + (if (hours > 0) String.format(
            "%s %s",
            formattedDurationUnits,
            formattedDurationWithUnits
        ) else formattedDurationWithUnits) + ")"

        val mapConfig = data.toMapLayerConfig(true)
        // Builds one detail card per layout type, keeping the layout's order.
        val cardsData: List<DataItemUI> = detailsTypes.map { type ->
            display.formatDataItem(
                type,
                data,
                distanceUnit,
                speedUnit,
                altitudeUnit,
                boatDistanceUnit,
                boatSpeedUnit
            )
        }
        // These are read back from the geoData assigned above, and become empty lists when
        // extraction returned no summary.
        val downhillSegments = data.trip.geoData?.downhillSegments ?: emptyList()
        val uphillSegments = data.trip.geoData?.uphillSegments ?: emptyList()
        val points = data.tripPoints

        val segmentsCardsData: List<DataItemUI> = segmentsTypes.map { type ->
            val label = DataItemLabels.getLabel(
                type,
                durationFormat
            )
            // Segment types not handled below show "-" as their value.
            when (type) {
                DataItemType.SEGMENTS_TOTAL ->
                    DataItemUI(
                        label, (uphillSegments.size + downhillSegments.size).toString(), null
                    )

                // Finds the longest segment in milliseconds across both directions, or 0 when
                // there are no segments. The end!! makes every segment's end required here,
                // because a null end throws.
                DataItemType.SEGMENTS_LONGEST_DURATION -> {
                    val downX =
                        downhillSegments.maxOfOrNull { it.end!!.date.time - it.start.date.time }
                            ?: 0L
                    val upX =
                        uphillSegments.maxOfOrNull { it.end!!.date.time - it.start.date.time }
                            ?: 0L
                    // get the highest of both
                    val highest = if (downX > upX) downX else upX
                    DataItemUI(
                        label,
                        UnitFormatter.formatDuration(highest),
                        null
                    )
                }

                // Segment distance is the difference of the cumulative totalDistance at the
                // segment's end and start points.
                DataItemType.SEGMENTS_LONGEST_DISTANCE -> {
                    val downX =
                        downhillSegments.maxOfOrNull { it.end!!.totalDistance - it.start.totalDistance }
                            ?: 0f
                    val upX = uphillSegments.maxOfOrNull {
                        it.end!!.totalDistance - it.start.totalDistance
                    } ?: 0f
                    // get the highest of both
                    val highest = if (downX > upX) downX else upX
                    DataItemUI(
                        label,
                        display.formatDistance(
                            distanceUnit,
                            highest,
                            boatDistanceUnit
                        ),
                        null
                    )
                }

                // Each value is end altitude minus start altitude, and the largest across both
                // lists wins, or 0f when both lists are empty.
                DataItemType.SEGMENTS_BIGGEST_ELEVATION_GAIN -> {
                    val downX =
                        downhillSegments.maxOfOrNull { it.end!!.altitude - it.start.altitude }
                            ?: 0f
                    val upX =
                        uphillSegments.maxOfOrNull { it.end!!.altitude - it.start.altitude }
                            ?: 0f

                    // get the highest of both
                    val highest = if (downX > upX) downX else upX
                    DataItemUI(
                        label,
                        display.formatElevationValue(
                            altitudeUnit,
                            highest
                        ),
                        null
                    )
                }
                // Top speed is taken over all trip points, not only the points inside segments.
                DataItemType.SEGMENTS_HIGHEST_SPEED -> DataItemUI(
                    label,
                    display.formatSpeed(
                        speedUnit,
                        points.maxOfOrNull { point -> point.speed } ?: 0f,
                        boatSpeedUnit
                    ),
                    null
                )
                else -> DataItemUI(label, "-", null)
            }
        }

        val quickRides = data.quickRides
        // With no quick rides the UI receives null instead of an empty list. Otherwise four fixed
        // cards are built, each taking the maximum over all quick rides, or zero when no maximum
        // is found.
        val quickRideCardsData: List<DataItemUI>? = if (quickRides.isEmpty()) null
        else listOf(
            DataItemType.SEGMENTS_TOTAL,
            DataItemType.SEGMENTS_LONGEST_DURATION,
            DataItemType.SEGMENTS_LONGEST_DISTANCE,
            DataItemType.SEGMENTS_HIGHEST_SPEED
        ).map { type ->
            when (type) {
                // Only this card uses the quick_rides string as its label. The others use the
                // shared item labels.
                DataItemType.SEGMENTS_TOTAL -> DataItemUI(
                    context.getString(R.string.quick_rides), quickRides.size.toString(), null
                )

                DataItemType.SEGMENTS_LONGEST_DURATION -> {
                    val ride = quickRides.maxByOrNull { it.timeElapsed }
                    DataItemUI(
                        DataItemLabels.getLabel(type, context),
                        UnitFormatter.formatDuration(ride?.timeElapsed ?: 0L),
                        null
                    )

                }
                DataItemType.SEGMENTS_LONGEST_DISTANCE -> {
                    val ride = quickRides.maxByOrNull { it.distance }
                    DataItemUI(
                        DataItemLabels.getLabel(type, context),
                        display.formatDistance(distanceUnit, ride?.distance ?: 0f, null),
                        null
                    )
                }
                DataItemType.SEGMENTS_HIGHEST_SPEED -> {
                    val ride = quickRides.maxByOrNull { it.topSpeed }
                    DataItemUI(
                        DataItemLabels.getLabel(type, context),
                        display.formatSpeed(speedUnit, ride?.topSpeed ?: 0f, null),
                        null
                    )
                }
                else -> {
                    DataItemUI(DataItemLabels.getLabel(type, context), "-", null)
                }
            }
        }

        // Boat and paddling trips chart speed over distance, and every other trip charts elevation
        // over distance, both in real time.
        val chartData = if (isBoat || isPaddling) {
            ChartFactory.createChart(
                data,
                ChartMode.SPEED_OVER_DISTANCE,
                ChartTimeMode.REAL_TIME
            )
        } else {
            ChartFactory.createChart(
                data,
                ChartMode.ELEVATION_OVER_DISTANCE,
                ChartTimeMode.REAL_TIME
            )
        }

        // Photos are flattened in trip point order. If the URI lookup throws, the photo keeps its
        // URL with a null URI, so it is not dropped.
        val photos = data.tripPoints.map { it.photos }.flatten().map {
            val photoUri = try {
                it.localPath?.let { path -> FileUriHelper.getUri(context, path) }
            } catch (e: Exception) {
                null
            }
            PhotoUI(it.photoUrl, photoUri)
        }

        // Boat logs are copied into a new list only for boat trips, and are null otherwise.
        val boatData = if (isBoat) {
            ArrayList(data.boatLogs)
        } else{
            null
        }

        val hasPreview = data.trip.previewImageLocalPath != null

        // List fields are copied into ArrayList instances before being stored in the UI model.
        val activityUI = ActivityDetailsUI(
            domain = data,
            id = data.trip.id,
            name = title,
            date =  date,
            activityType =  activityType,
            showWatchIco = data.trip.fromWatch,
            timeSpan = finalFormatted,
            mapRouteData = mapConfig,
            cardData = ArrayList(cardsData),
            segmentsData = ArrayList(segmentsCardsData),
            quickRidesData = quickRideCardsData?.let { ArrayList(it) },
            chartData = chartData,
            photos = ArrayList(photos),
            elevationUnit = altitudeUnit,
            distanceUnit = distanceUnit,
            speedUnit = speedUnit,
            additionalDistanceUnit = boatDistanceUnit,
            additionalSpeedUnit = boatSpeedUnit ,
            hasPreview = hasPreview,
            fromWatch = data.trip.fromWatch,
            isBoat = isBoat,
            isPaddling = isPaddling,
            boatLogs = boatData
        )
        // A failed or empty user load still yields Content, just with a null user.
        val user = if (userResult is SuccessResponse) userResult.data else null
        Content(activityUI, user)
    }
}

/**
 * Hilt-injected view model that holds the trip load result and the export flag, and exposes the
 * combined details state for the screen.
 */
@HiltViewModel
class ActivityDetailsViewModel
@Inject
constructor(
    internal val tripsRepository: TripCallback,
    geoUtils: GeoUtils,
    accountRepository: AccountRepositoryImpl,
    preferences: FlowMarker,
    private val exportManager: TripXmlExporter,
    internal val fileManager: ExportFileManager,
    internal val shareHelper: ShareDataSource,
    val display: TemperatureFormatter,
    internal val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // The navigation arguments must supply "tripId". If it is missing, checkNotNull throws
    // IllegalStateException when the view model is created.
    internal val tripId = checkNotNull(savedStateHandle.get<String>("tripId"))
    // The mutable export flag is kept internal and exposed read-only through exporting.
    internal val exportingState = MutableStateFlow(false)
    val exporting: StateFlow<Boolean> = exportingState

    // Starts as EmptyResult, so the details stream shows IdleState until a load result is posted.
    internal val uiState = MutableStateFlow<LoadResult<TripWithData>>(EmptyResult)

    // Rebuilds the state whenever either the trip result or the user emits. WhileSubscribed(5000)
    // keeps the upstream running for five seconds after the last collector leaves, so a quick
    // resubscription does not restart it.
    val activityDetailsUiStateStream = combine(
        uiState,
        accountRepository.userFlow(),
    ) { result, user ->
        buildActivityDetailsState(
            result,
            user,
            preferences,
            "boat" == ApplicationType.BOAT.value,
            context,
            geoUtils,
            display,
            "boat" == ApplicationType.PADDLE.value,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        IdleState,
    )

    // Loading starts as soon as the view model is created, inside viewModelScope, so the work is
    // cancelled when the view model is cleared.
    init {
        viewModelScope.launch {
            loadTripDetails()
        }
    }
}
