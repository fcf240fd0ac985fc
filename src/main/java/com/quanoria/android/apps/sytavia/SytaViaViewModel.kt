package com.quanoria.android.apps.sytavia

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chart.ChartData
import com.quanoria.android.apps.corealtitude.AltitudeMarker
import com.quanoria.android.apps.corealtitude.MappedFlow
import com.quanoria.android.apps.coredataservices.ServicesDataMarker
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripMarker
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.sytavia.ui.BoatUI
import app.sytavia.ui.SytaViaUI
import app.sytavia.ui.TripLabelFactory
import app.trip.model.WaypointPreAddData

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
     * Elevation comes from whichever of the four sources emitted last, because merge interleaves
     * them; combine waits until location and at least one elevation have emitted, and labels is
     * shown until then.
     */
    val gpsDetailsFlow =
        combine(
            locationRepository.getLocationFlow(),
            merge(
                altitudeRepository.getGpsPressureElevation(),
                altitudeRepository.getGpsWeatherElevation(),
                altitudeRepository.getAverageElevation(),
                altitudeRepository.getWeatherElevation()
            )
        ) { location, elevation ->
            tripHandler.calculateGps(location, elevation)
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), labels)

    /**
     * flatMapLatest cancels the cadence/speed stream of the previous pomodoro state whenever a new
     * state arrives, so only the latest state feeds the UI; null is shown until the first
     * emission.
     */
    val cadenceAndSpeedUI = androidx.compose.material3.internal.A_2(
        12,
        bleAppRepository.getStatePomodoro()
            .flatMapLatest { statePomodoro -> bleAppRepository.cadenceAndSpeed(statePomodoro) },
        this
    )
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The initial value is the placeholder shown before the combined flow first emits; its display
     * type and BoatUI come from applicationName, so the first frame matches the later layout.
     */
    val _advancedTripUiState = run {
        val uiFlow = MappedFlow(
            androidx.compose.material3.internal.A_2(
                11,
                arrayOf(
                    tripFlowRepository.getWaypointListFlow(),
                    altitudeRepository.getAltitudeHistoryList(),
                    locationRepository.getLocationFlow(),
                    tripFlowRepository.getTripRecordingState(),
                    _sittingMode,
                    _isAutomationOn,
                    locationRepository.getLocationStatus(),
                    servicesRepository.getUnreadChatMessageCount(),
                    tcpClient.connectionStatusFlow
                ),
                this
            ),
            2
        )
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
        val locationSource = locationRepository.getLocationStatus().value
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

    val tripFlowUiState = androidx.compose.material3.internal.A_2(13, tripFlowRepository.getTripFlow(), this)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Scanning starts as soon as the ViewModel is created, independent of whether any UI collects
     * cadenceAndSpeedUI.
     */
    init {
        bleAppRepository.startScan()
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
            tripHandler.discardTrip()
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
}
