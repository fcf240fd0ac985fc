package com.quanoria.android.apps.sytavia

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chart.ChartData
import com.quanoria.android.apps.corealtitude.AltitudeMarker
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImplInterface
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.coredataservices.ServicesDataMarker
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.barometer.coretcpip.TcpClient
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.logEvent
import app.format.AlertDisplay
import app.format.TemperatureFormatter
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.sytavia.ui.BoatUI
import app.sytavia.ui.BoatEquipmentStatusUI
import java.text.DateFormat
import app.sytavia.ui.SytaViaUI
import app.sytavia.ui.TripLabelFactory
import app.trip.model.WaypointPreAddData
import app.format.ErrorAlerter
import app.format.UnitFormatter
import app.sytavia.ui.BoatUIHeading
import app.sytavia.ui.CadenceAndSpeedUI
import app.sytavia.ui.QuickRideUI
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.telvilor.coreui.R
import files.FileUriHelper
import kotlinx.coroutines.CoroutineScope
import trip.TripWithData
import trip.Waypoint
import tripdata.TripLabels

@HiltViewModel
class SytaViaViewModel @Inject constructor(
    val preferences: FlowMarker,
    val tripFlowRepository: TripMarker,
    val locationRepository: LocationMarker,
    altitudeRepository: AltitudeMarker,
    val weatherRepository: WeatherMarker,
    servicesRepository: ServicesDataMarker,
    val tripHandler: TripHandler,
    val shareDataSource: ShareDataSource?,
    val tripsRepository: TripCallback,
    val bleAppRepository: BleAppRepository,
    val tcpClient: TcpClient,
    val alerter: AlertDisplay,
    val display: TemperatureFormatter,
    val context: Context,
) : ViewModel() {

    lateinit var currentData: WaypointPreAddData
    val applicationName = "boat"

    val labels = TripLabelFactory.createLabels(context)

    val _sittingMode = MutableStateFlow(false)
    val _isAutomationOn = MutableStateFlow(true)
    val _isTaggingMode = MutableStateFlow(false)
    val isTaggingMode: StateFlow<Boolean> = _isTaggingMode

    /**
     * Counts the equipment switches of the recording's boat (TripFlowRepositoryImpl.getBoat(), whose
     * items change in place), so the dashboard is rebuilt after each one.
     */
    val boatChanges = MutableStateFlow(0)

    /**
     * Elevation comes from the altitude repository's averaged stream; combine waits until
     * location and a first elevation have emitted, and labels is shown until then.
     */
    val gpsDetailsFlow =
        combine(
            (locationRepository as LocationRepositoryImpl).locationFlow.filterNotNull(),
            merge(
                (altitudeRepository as AltitudeRepositoryImplInterface).getAverageAltitudeFlow()
            )
        ) { location, elevation ->
            calculateGps(location, elevation)
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), labels)

    /**
     * The BLE sensor's readings as cadence and speed (from the repository's one calculator); null
     * is shown until the first emission.
     */
    val cadenceAndSpeedUI = flow<CadenceAndSpeedUI?> {
        bleAppRepository.bleServicesRepository.devicesFlow
            .collect(RpmPairCollector(this, this@SytaViaViewModel))
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The initial value is the placeholder shown before the combined flow first emits; its display
     * type and BoatUI come from applicationName, so the first frame matches the later layout.
     */
    val _advancedTripUiState = run {
        val uiFlow = combine(
            tripFlowRepository.getTripFlow(),
            (locationRepository as LocationRepositoryImpl).locationFlow,
            (locationRepository as LocationRepositoryImpl).sourceFlow,
            tcpClient.connectionStatusFlow.onStart { emit(tcpClient.currentConnectionStatus) },
            combine(preferences.data, boatChanges) { settings, _ -> settings }
        ) { trip, location, source, tcpStatus, _ ->
            toSytaViaUI(trip, location, source, tcpStatus)
        }
        // applicationName is the constant "boat", so this yields BOAT whenever
        // ApplicationType.BOAT.value equals "boat"; the other branches only matter if the name
        // changes.
        val tripUiDisplayType = if (applicationName == ApplicationType.BOAT.value) {
            TripUIDisplayType.BOAT
        } else if (applicationName == ApplicationType.BIKE.value) {
            TripUIDisplayType.ADVANCED
        } else {
            TripUIDisplayType.MAP
        }
        // Location status and TCP status are read once, synchronously, so the placeholder reflects
        // the state at construction time rather than a default.
        val locationSource = (locationRepository as LocationRepositoryImpl).sourceFlow.value
        val currentTcpConnectionStatus = tcpClient.currentConnectionStatus
        // A fresh UUID per ViewModel instance is the identity of the placeholder state.
        val uuid = UUID.randomUUID()
        // placeholder state shown until the combined flow emits
        uiFlow.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000), SytaViaUI(
                uuid,
                tripUiDisplayType,
                true,
                null,
                emptyList(),
                emptyList(),
                ChartData(ChartTimeMode.REAL_TIME, ChartMode.ELEVATION_OVER_DISTANCE, emptyList()),
                Unit.METRIC,
                Unit.METRIC,
                Unit.METRIC,
                null,
                null,
                ActivityType.BOAT,
                TripState.HISTORY,
                null,
                null,
                if (tripUiDisplayType == TripUIDisplayType.BOAT) BoatUI(
                    null,
                    84.0f,
                    "-",
                    "-",
                    "-",
                    "-",
                    "-",
                    null,
                    "-",
                    null,
                    null,
                    SpeedUnit.KNOT,
                    "-",
                    Pair("-", "-"),
                    emptyList(),
                    locationSource,
                    currentTcpConnectionStatus,
                    false
                )
                else {
                    null
                },
                locationSource
            )
        )
    }

    /** The ongoing trip's dashboard state the screen draws. */
    val tripUI: StateFlow<SytaViaUI> = _advancedTripUiState

    /** The last quick ride of the running trip; null while there is none. */
    val tripFlowUiState = flow<QuickRideUI?> {
        tripFlowRepository.getTripFlow()
            .map { it?.quickRides?.lastOrNull() }
            .collect(StatsCollector(this, this@SytaViaViewModel))
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val quickRide: StateFlow<QuickRideUI?> = tripFlowUiState

    /** The waypoints of the running trip, newest last. */
    val waypoints: StateFlow<List<Waypoint>> = tripFlowRepository.getTripFlow()
        .map { it?.waypoints ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * As soon as the ViewModel is created, the saved BLE sensor (if any) is reconnected,
     * independent of whether any UI collects cadenceAndSpeedUI.
     */
    init {
        bleAppRepository.recheckConnection()
    }

    /**
     * The analytics event is logged synchronously before the discard coroutine starts, so it is
     * recorded even if the discard fails or the scope is cancelled.
     */
    fun onDiscard() {
        logEvent(Analytics.instance, "ActionDiscardTrip")
        // Trip actions run in viewModelScope and are cancelled if the ViewModel is cleared before
        // they finish.
        viewModelScope.launch {
            // The copy the service stored while recording goes too, so the trip is not offered for restoring.
            tripHandler.discardTrip()?.let { (tripsRepository as? TripsRepositoryImplementation)?.removeTripWithDataLocally(it) }
        }
    }

    fun onPause() {
        viewModelScope.launch {
            tripHandler.pauseTrip()
        }
    }

    fun onResume() {
        viewModelScope.launch {
            tripHandler.resumeTrip()
        }
    }

    /** The point a new waypoint is placed at, taken when the add-waypoint button is pressed. */
    var tripSession: WaypointPreAddData? = null

    fun onGetWaypointPoint() = SytaViaRouteGetWaypoint(this)()

    fun onWaypoint(text: String) = SytaViaWaypoint(this)(text)

    fun onStartQuickRide() = SytaViaStartQuickRide(this)()

    fun onStopQuickRide() = SytaViaStopQuickRide(this)()

    fun onSpeedUnitSelected(speedUnit: SpeedUnit) = SytaViaRouteSpeedUnit(this)(speedUnit)

    fun onEquipment(equipment: boat.Equipment) = SytaViaRouteEquipment(this)(equipment)

    /** The equipment (sails and checklist items) of the recording's boat. */
    val equipments: StateFlow<List<boat.Equipment>> = boatChanges
        .map { (tripFlowRepository as TripFlowRepositoryImpl).getBoat().equipments.toList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * The GPS details sheet rows: the labels with the fix's values and the elevation of its source,
     * in the elevation unit and the boat speed unit of the settings (as the dashboard shows them).
     */
    suspend fun calculateGps(location: LabLocation, elevation: Altitude): TripLabels {
        val formatter = display as UnitFormatter
        val elevationUnit = preferences.getElevationUnit()
        val altitude = { value: Float -> formatter.formatAltitude(elevationUnit, value) }
        val speedUnit = preferences.getSpeedUnit()
        val boatSpeedUnit = preferences.getBoatSpeedUnit()
        return TripLabels().apply {
            latitude = Pair(labels.latitude.first, String.format("%.6f", location.latitude))
            longitude = Pair(labels.longitude.first, String.format("%.6f", location.longitude))
            bearing = Pair(labels.bearing.first, location.heading?.let { formatter.formatBearing(it).first })
            accuracy = Pair(labels.accuracy.first, location.horizontalAccuracy?.let { String.format("%.0f m", it) })
            speed = Pair(labels.speed.first, location.speed?.let { formatter.speedParts(speedUnit, it, boatSpeedUnit).toList().joinToString(" ") })
            gpsElevation = Pair(labels.gpsElevation.first, location.altitude?.let(altitude))
            averageElevation = Pair(labels.averageElevation.first, elevation.takeIf { it.type == AltitudeType.AVERAGE && it.isAvailable && !it.isLoading }?.value?.let(altitude))
            networkElevation = Pair(labels.networkElevation.first, elevation.takeIf { it.type == AltitudeType.NETWORK && it.isAvailable }?.value?.let(altitude))
            barometerElevation = Pair(labels.barometerElevation.first, elevation.takeIf { it.type == AltitudeType.BAROMETER && it.isAvailable }?.value?.let(altitude))
        }
    }

    /**
     * The dashboard state of [trip] (the placeholder's shape while no trip runs): time, distance and
     * speeds in the boat units of the settings, the live speed and heading of the fix, the boat's
     * equipment and the data source's status.
     */
    suspend fun toSytaViaUI(
        trip: TripWithData?,
        location: LabLocation?,
        source: LocationSource,
        tcpStatus: TcpConnectionStatus
    ): SytaViaUI {
        val formatter = display as UnitFormatter
        val distanceUnit = preferences.getDistanceUnit()
        val elevationUnit = preferences.getElevationUnit()
        val speedUnit = preferences.getSpeedUnit()
        val boatSpeedUnit = preferences.getBoatSpeedUnit()
        val boatDistanceUnit = preferences.getBoatDistanceUnit()
        val current = _advancedTripUiState.value
        val speed = location?.speed
        val speedParts = speed?.let { formatter.speedParts(speedUnit, it, boatSpeedUnit) }
        val boatUI = BoatUI(
            speedParts?.first?.replace(',', '.')?.toFloatOrNull(),
            84.0f,
            speedParts?.first ?: "-",
            speedParts?.second ?: formatter.speedParts(speedUnit, 0f, boatSpeedUnit).second,
            trip?.let { formatter.speedParts(speedUnit, it.trip.averageSpeed, boatSpeedUnit).toList().joinToString(" ") } ?: "-",
            trip?.let { formatter.speedParts(speedUnit, it.trip.maxSpeed, boatSpeedUnit).toList().joinToString(" ") } ?: "-",
            "-",
            null,
            "-",
            location?.heading?.let { BoatUIHeading(it, formatter.formatBearing(it), "GPS") },
            null,
            boatSpeedUnit,
            trip?.let { formatter.formatDuration(it.trip.timeElapsed) } ?: "-",
            trip?.let { formatter.distanceParts(distanceUnit, it.trip.totalDistance, boatDistanceUnit) } ?: Pair("-", "-"),
            (tripFlowRepository as TripFlowRepositoryImpl).getBoat().equipments.map {
                BoatEquipmentStatusUI(it, if (it.time > 0L) DateFormat.getTimeInstance(DateFormat.SHORT).format(it.time) else "-")
            },
            source,
            tcpStatus,
            location != null
        )
        return current.copy(
            displayType = current.displayType,
            distanceUnit = distanceUnit,
            elevationUnit = elevationUnit,
            speedUnit = speedUnit,
            additionalDistanceUnit = boatDistanceUnit,
            additionalSpeedUnit = boatSpeedUnit,
            activityType = trip?.trip?.activityType ?: current.activityType,
            state = trip?.trip?.state ?: TripState.HISTORY,
            boatUI = if (current.displayType == TripUIDisplayType.BOAT) boatUI else null,
            locationSource = source
        )
    }

    /**
     * Shows the SOS message (the rescue text of the settings and the position of the last fix), or
     * an error without a fix; SytaViaSos logs the tap and runs it.
     */
    suspend fun onSos() = showSosMessage(locationRepository, shareDataSource, alerter)

    /** Shares the position of the last fix as text (the same text as the SOS message). */
    fun onShareLocation() {
        viewModelScope.launch {
            val location = (locationRepository as LocationRepositoryImpl).lastKnownLocation()
            if (location == null) {
                (alerter as ErrorAlerter).showErrorRes(R.string.no_location_available)
                return@launch
            }
            shareDataSource?.buildShareText(location.latitude, location.longitude)?.let { shareDataSource.shareText(it) }
        }
    }

    /** Shares the NMEA log file the recording writes while the position comes over TCP. */
    fun onNmea() {
        val file = (tripFlowRepository as TripFlowRepositoryImpl).logger.file ?: return
        shareDataSource?.share(FileUriHelper.getUri(context, file.path))
    }

    fun onActivityType(activityType: ActivityType) {
        viewModelScope.launch {
            preferences.setActivityType(activityType)
        }
    }

    /** Leaves the screen once the trip is no longer running (ended from the notification or saved). */
    fun onLifecycleEvent(event: Lifecycle.Event, owner: LifecycleOwner, scope: CoroutineScope, onClose: () -> Any?) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Analytics.logScreen("ViewSytaVia", owner)
            scope.launch {
                if (tripFlowRepository.getTripFlow().first() == null) {
                    onClose()
                }
            }
        }
    }
}
