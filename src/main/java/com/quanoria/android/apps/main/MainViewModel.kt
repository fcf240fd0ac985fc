package com.quanoria.android.apps.main

import android.content.Context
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
import trip.MapLayerConfig
import trip.TripWithData

@HiltViewModel
class MainViewModel @Inject constructor(
    private val preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,
    private val locationRepository: LocationMarker,
    private val altitudeRepository: AltitudeMarker,
    private val servicesRepository: ServicesDataMarker,
    private val tripFlowRepository: TripFlowRepositoryImpl,
    clockSource: ClockSource?,
    private val tripsRepository: TripCallback,
    private val tripHandler: TripHandler,
    private val display: TemperatureFormatter,
    private val shareRepository: ShareDataSource?,
    private val alerter: AlertDisplay,
    @ApplicationContext private val context: Context,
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
    private val _parkResortState = MutableStateFlow(
        SpeedUI(
            0.0f,
            "",
            "",
            "",
            "",
            true,
        )
    )
    private val _loadingState = MutableStateFlow(true)
    private val _refreshingState = MutableStateFlow(false)

    private val _tripListState = MutableStateFlow(emptyList<TripWithData>())
    private var _isGpsEnabled = true
    private val _activeState = MutableStateFlow(true)

    /**
     * Until the data store emits, subscribers see HIKING; sharing stops five seconds after the
     * last subscriber leaves.
     */
    val activityFlow: StateFlow<ActivityType?> = (preferences as TrackerDataStore).dataStore.data
        .map { it.activityType }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ActivityType.HIKING
        )

    val altitudeUi: MutableStateFlow<AverageAltitudeUI> = _altitudeState

    val weatherUi: MutableStateFlow<SpeedUI> = _parkResortState

    /**
     * Fixed at construction from the constant activityName, so it is true here because "boat" is
     * compared against the BOAT and PADDLE values.
     */
    val boatMode: MutableStateFlow<Boolean> = MutableStateFlow(
        activityName == ApplicationType.BOAT.value ||
            activityName == ApplicationType.PADDLE.value
    )

    val displayTypeFlow: StateFlow<TripUIDisplayType?> = (preferences as TrackerDataStore).dataStore.data
        .map { it.tripDisplayType }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            TripUIDisplayType.MAP
        )

    /**
     * Re-emits the first trip on every location update even when the list is unchanged; an empty
     * list gives null.
     */
    val currentParkResortUI: StateFlow<TripWithData?> = combine(
        _tripListState,
        (locationRepository as LocationRepositoryImpl).locationFlow
    ) { trips, _ ->
        trips.firstOrNull()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    val selectedTrip: MutableStateFlow<TripWithData?> = MutableStateFlow(null)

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
     * Pairs the current trip with _refreshingState, so toggling refresh rebuilds the layer config
     * even when the trip is unchanged.
     */
    val mapRouteFlow: StateFlow<MapLayerConfig?> = flow<MapLayerConfig?> {
        combine(
            tripFlowRepository.getTripFlow(),
            _refreshingState
        ) { trip, isRefreshing -> trip to isRefreshing }
            .collect(TripPairMapper(this))
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    val loadingUi: MutableStateFlow<Boolean> = _loadingState

    var cachedItems: Any = emptyList<Any>()

    /**
     * Must be assigned before any read, otherwise an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var sessionState: WaypointPreAddData

    init {
        // Loading is cleared in a coroutine on the view model scope rather than directly, so the
        // first collector may still briefly see true.
        viewModelScope.launch {
            _loadingState.value = false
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
    }
}
