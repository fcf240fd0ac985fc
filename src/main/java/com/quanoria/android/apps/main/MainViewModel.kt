package com.quanoria.android.apps.main

import android.content.Context
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsTracker
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImplInterface
import com.quanoria.android.apps.corealtitude.AverageAltitudeFilterCollector
import com.quanoria.android.apps.coredataservices.ServicesRepository
import com.quanoria.android.apps.tracker.coredatastore.ActivityTypeMapper
import com.quanoria.android.apps.tracker.coredatastore.TripUIDisplayTypeCollector
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.transform
import android.location.LocationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clock.ClockSource
import com.quanoria.android.apps.corealtitude.AltitudeMarker
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.coredataservices.ServicesDataMarker
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.AlertDisplay
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.trip.model.WaypointPreAddData
import ui.summary.AverageAltitudeUI
import ui.summary.SpeedUI
import ui.summary.CurrentParkResortUI
import androidx.activity.compose.ManagedActivityResultLauncher
import trip.MapLayerConfig
import trip.TripWithData
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import java.text.DateFormat

@HiltViewModel
class MainViewModel @Inject constructor(
    val preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,
    val locationRepository: LocationMarker,
    private val altitudeRepository: AltitudeMarker,
    private val servicesRepository: ServicesDataMarker,
    private val tripFlowRepository: TripFlowRepositoryImpl,
    clockSource: ClockSource?,
    private val tripsRepository: TripCallback,
    val tripHandler: TripHandler,
    val display: TemperatureFormatter,
    private val shareRepository: ShareDataSource?,
    private val alerter: AlertDisplay,
    @ApplicationContext val context: Context,
) : ViewModel() {

    val activityName: String = "boat"

    private val _altitudeState = MutableStateFlow(
        AverageAltitudeUI(
            0.0f,
            "",
            "",
            true,
            AverageAltitudeType.UNKNOWN_NOT_ACCURATE,
            "",
        )
    )
    private val _speedState = MutableStateFlow(
        SpeedUI(
            0.0f,
            "",
            "",
            "",
            "",
            true,
        )
    )
    private val _followLocationState = MutableStateFlow(true)
    private val _zoomToRouteState = MutableStateFlow(false)

    private val _parkResortsState = MutableStateFlow(emptyList<CurrentParkResortUI>())
    private var _isGpsEnabled = true
    private val _activeState = MutableStateFlow(true)

    /**
     * Until the data store emits, subscribers see HIKING; sharing stops five seconds after the
     * last subscriber leaves.
     */
    val activityFlow: StateFlow<ActivityType?> = (preferences as TrackerDataStore).dataStore.data
        .transform { ActivityTypeMapper(this).emit(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ActivityType.HIKING
        )

    val altitudeUi: MutableStateFlow<AverageAltitudeUI> = _altitudeState

    val speedUi: MutableStateFlow<SpeedUI> = _speedState

    /**
     * Fixed at construction from the constant activityName, so it is true here because "boat" is
     * compared against the BOAT and PADDLE values.
     */
    val boatMode: MutableStateFlow<Boolean> = MutableStateFlow(
        activityName == ApplicationType.BOAT.value ||
            activityName == ApplicationType.PADDLE.value
    )

    val displayTypeFlow: StateFlow<TripUIDisplayType?> = (preferences as TrackerDataStore).dataStore.data
        .transform { TripUIDisplayTypeCollector(this).emit(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            TripUIDisplayType.MAP
        )

    /**
     * Re-emits the first resort on every location update even when the list is unchanged; an empty
     * list gives null.
     */
    val currentParkResortUI: StateFlow<CurrentParkResortUI?> = combine(
        _parkResortsState,
        (locationRepository as LocationRepositoryImpl).locationFlow
    ) { parkResorts, _ ->
        parkResorts.firstOrNull()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    val selectedTrip: MutableStateFlow<Pair<TripWithData, String>?> = MutableStateFlow(null)

    val accountFlow: StateFlow<Any?> = accountRepository.userFlow()
        .map { it }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            null
        )

    // True while a trip exists that is not in the history state.
    val tripFlow: StateFlow<Boolean?> = flow<Boolean> {
        // Each call subscribes to a new trip flow, so this and mapRouteFlow each hold their own
        // upstream subscription.
        tripFlowRepository.getTripFlow().collect(TripNotHistoryMapper(this))
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false
    )

    /**
     * Pairs the current trip with _zoomToRouteState, so toggling the route zoom rebuilds the layer config
     * even when the trip is unchanged.
     */
    val mapRouteFlow: StateFlow<MapLayerConfig?> = flow<MapLayerConfig?> {
        combine(
            tripFlowRepository.getTripFlow(),
            _zoomToRouteState
        ) { trip, zoomToRoute -> trip to zoomToRoute }
            .collect(TripPairMapper(this))
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    val followLocationUi: MutableStateFlow<Boolean> = _followLocationState

    var cachedItems: Any = emptyList<Any>()

    /**
     * The position a new waypoint is added at, taken when its dialog opens; null before that.
     */
    var sessionState: WaypointPreAddData? = null

    init {
        // Following is turned off in a coroutine on the view model scope, not directly, so the
        // first collector may still briefly see true.
        viewModelScope.launch {
            _followLocationState.value = false
        }
        // The GPS check runs once at construction; later toggling of the provider is not reflected
        // in _isGpsEnabled.
        val lm = context.getSystemService("location") as LocationManager
        _isGpsEnabled = lm.isProviderEnabled("gps")

        // Result is not kept; sharing starts in the view model scope.
        (preferences as TrackerDataStore).dataStore.data
            .map { null }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                null
            )
        // A trip left unfinished in the store (the service saves the recording as it goes) is
        // offered for restoring, with its start time, unless the engine is recording already.
        viewModelScope.launch {
            if (!tripFlowRepository.isTripActive) {
                selectedTrip.value = (tripsRepository as TripsRepositoryImplementation).getTripsInProgress()
                    .firstOrNull()?.let { it to DateFormat.getDateTimeInstance().format(it.trip.date) }
            }
        }
    }

    /** False while the phone's GPS is off: the map tab then offers the location settings. */
    val activeState: StateFlow<Boolean> = _activeState

    /** The speed or altitude panel's collector, running while the map tab is resumed. */
    private var dashboardJob: Job? = null

    /**
     * The map tab's trip button. While a trip runs it goes back to it. Otherwise, for a boat with
     * the GPS off and no fix from another source it asks for a data source; without any location
     * permission, or with only the approximate one, it asks for it; else it starts the trip and
     * opens it.
     */
    fun onTripButton(
        isLargeScreen: Boolean,
        context: Context,
        onLocationRetrieved: (() -> Unit)?,
        onBoatDataSource: () -> Unit,
        onLocationDenied: () -> Unit,
        onLocationNotPrecise: () -> Unit,
    ) {
        if (tripFlowRepository.isTripActive) {
            onLocationRetrieved?.invoke()
            return
        }
        if (activityName == ApplicationType.BOAT.value) {
            val locationManager = context.getSystemService(LocationManager::class.java)!!
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val lastLocation = (locationRepository as LocationRepositoryImpl).lastKnownLocation()
                if (lastLocation == null || lastLocation.source == LabLocationSource.GPS) {
                    onBoatDataSource()
                    return
                }
            }
        }
        val fineDenied = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_DENIED
        val coarseDenied = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_DENIED
        when {
            fineDenied && coarseDenied -> onLocationDenied()
            fineDenied -> onLocationNotPrecise()
            else -> {
                AnalyticsTracker.logAppEvent("ActionMainTripButton")
                onTripButton()
                onLocationRetrieved?.invoke()
            }
        }
    }

    /** Starts recording a new trip (the engine and TripService). */
    fun onTripButton() {
        viewModelScope.launch { tripHandler.startTrip(false) }
    }

    fun setActivityType(type: ActivityType) = MainRouteActivityTypeCallback(this).invoke(type)

    suspend fun runOnActivityType(type: ActivityType) = preferences.setActivityType(type)

    fun onSos() = MainRouteSosAction(this).invoke()

    /**
     * Shows the SOS message (the rescue text and the position) to read out or send; without a
     * position yet it says so.
     */
    suspend fun runOnSos() = com.quanoria.android.apps.sytavia.showSosMessage(locationRepository, shareRepository, alerter)

    fun onWaypoint(label: String) = MainRouteWaypointCallback(this).invoke(label)

    /** Adds a waypoint named [label] to the running trip, at the position taken when its dialog opened. */
    suspend fun runOnWaypoint(label: String) = tripHandler.addMarker(label, sessionState)

    fun onGetWaypointPoint() = MainRouteGetWaypointPointAction(this).invoke()

    /**
     * While the map tab is resumed, the panel under the map follows the boat's speed (boat mode)
     * or the average altitude; [scope] is the screen's, so the collection ends with it.
     */
    fun onLifecycleEvent(event: Lifecycle.Event, scope: CoroutineScope) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                _activeState.value = context.getSystemService(LocationManager::class.java)!!
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
                dashboardJob?.cancel()
                dashboardJob = scope.launch {
                    if (boatMode.value) {
                        (servicesRepository as ServicesRepository).allDataFlow.collect(SpeedCollector(this@MainViewModel))
                    } else {
                        (altitudeRepository as AltitudeRepositoryImplInterface).getAverageAltitudeFlow()
                            .collect(AverageAltitudeFilterCollector(AltitudeCollector(this@MainViewModel)))
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> dashboardJob?.cancel()
            else -> {}
        }
    }

    /** Whether the data-source dialog may change the source (a boat reads one besides the phone's GPS). */
    val dataSource: Boolean get() = activityName == ApplicationType.BOAT.value

    /** Whether the system's location request was made from this screen's resume check already. */
    private var locationRequested = false

    fun onFollowLocation() = MainRouteFollowLocationAction(this).invoke()

    /** Following the location ends the zoom onto the route and toggles following. */
    suspend fun runOnFollowLocation() {
        _zoomToRouteState.value = false
        _followLocationState.emit(!_followLocationState.value)
    }

    fun onRoute() = MainRouteRouteAction(this).invoke()

    /** Zooming onto the route ends following the location. */
    suspend fun runOnRoute() {
        _followLocationState.value = false
        if (!_zoomToRouteState.value) _zoomToRouteState.emit(true)
    }

    fun onMapMove() = MainRouteMapMoveAction(this).invoke()

    /** A manual move of the map ends both following and the zoom onto the route. */
    suspend fun runOnMapMove() {
        _followLocationState.emit(false)
        _zoomToRouteState.emit(false)
    }

    /** Trails shown on the map take the camera, so the zoom onto the route stops. */
    fun onParkTrailsChanged(trailsShown: Boolean) {
        if (trailsShown) _zoomToRouteState.value = false
    }

    /** Goes on recording the unfinished trip the restore dialog offered: the engine takes it up in its saved state. */
    fun restoreTrip(trip: Pair<TripWithData, String>?) {
        selectedTrip.value = null
        if (trip != null) viewModelScope.launch {
            tripFlowRepository.sendTripToFlow(trip.first)
            tripHandler.startTrip(true)
        }
    }

    /** Declines the unfinished trip the restore dialog offered: it is kept as a finished trip in the history. */
    fun discardTrip() {
        val trip = selectedTrip.value ?: return
        selectedTrip.value = null
        AnalyticsTracker.logAppEvent("ActionCancelRestoreTrip")
        viewModelScope.launch { tripsRepository.archiveTrip(trip.first.trip) }
    }

    /**
     * On resume: without any location permission the system request is made once from here (its
     * result is not the trip button's), later the denied dialog is shown; with the approximate
     * location only, the not-precise dialog.
     */
    fun checkLocationPermission(
        context: Context,
        launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        onLocationDenied: () -> Unit,
        onLocationNotPrecise: () -> Unit,
    ) {
        val fineDenied = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_DENIED
        val coarseDenied = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_DENIED
        when {
            fineDenied && coarseDenied && !locationRequested -> {
                locationRequested = true
                launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            fineDenied && coarseDenied -> onLocationDenied()
            fineDenied -> onLocationNotPrecise()
            else -> {}
        }
    }

    /** After the user answered a location request from the dialogs: with precise location the trip starts. */
    fun onLocationPermissionResult(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            AnalyticsTracker.logAppEvent("ActionMainTripButton")
            onTripButton()
        }
    }
}
