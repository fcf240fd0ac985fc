/*
 * Builds the map screen's state by merging many small mutable flows into one MapDataUI stream,
 * alongside the download mode from the preference data store and the map source. Callers write to
 * the internal MutableStateFlows, and emitLocation pushes location fixes. The init block combines
 * these flows through mapDataFlowPair, mapDataFlowPark and mapDataFlowRoute. One MapDataUI
 * instance, mapState, is mutated in place and is both locationFlow's value and mapDataFlow's
 * initial value. Every derived StateFlow stops its upstream five seconds after its last collector
 * leaves.
 */
package com.quanoria.android.apps.map

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.corelocation.LocationRepository
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.datatrip.NearbyResortsFilter
import com.quanoria.android.apps.networkmap.MapLayerMarker
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.trip.model.ParkResort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import trip.MapLayerConfig
import ui.map.Marker
import ui.map.ParkResortRouteDataUI
import ui.map.MapDataUI
import ui.map.MyLocationUI
import org.osmdroid.util.GeoPoint

/**
 * The injected preferences must be a TrackerDataStore. The location repository must also match the
 * types the extensions below cast it to, or those casts throw ClassCastException.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MapViewModel @Inject constructor(
    mapRepository: MapRepositoryImpl,
    internal val locationRepository: LocationMarker,
    preferences: FlowMarker,
    internal val parkResortsRepository: ParkResortsRepository,
    osmWMS: MapLayerMarker,
    display: TemperatureFormatter,
    private val context: Context
) : ViewModel() {

    var currentPoint: GeoPoint? = null

    /**
     * Read by emitLocation on every fix; it starts false, so only myLocation changes until a
     * caller sets it.
     */
    var followLocation = false

    /**
     * Shared mutable state: emitLocation changes its fields and re-emits this same instance, so
     * every holder of the object sees the changes at once.
     */
    internal val mapState: MapDataUI = MapDataUI()
    internal val locationFlow = MutableStateFlow(mapState)
    internal val routeFlow = MutableStateFlow<MapLayerConfig?>(null)
    internal val selectedPointFlow = MutableStateFlow<GeoPoint?>(null)
    internal val zoomOnLocationFlow = MutableStateFlow<Pair<Double, Double>?>(null)
    internal val pointFlow = MutableStateFlow<GeoPoint?>(null)
    internal val parkResortTrailsFlow = MutableStateFlow<List<ParkResortRouteDataUI>?>(null)
    internal val genericMarkersFlow = MutableStateFlow<List<Marker>?>(null)
    internal val radiusFlow = MutableStateFlow<MapRadius?>(null)
    internal val followFlow = MutableStateFlow(false)
    internal val loadingFlow = MutableStateFlow(false)

    val mapDownloadMode: StateFlow<MapDownloadMode>
    val mapDataFlow: StateFlow<MapDataUI>
    val mapSourceAndLocation: StateFlow<Any?>
    /** True once the map source is known, so the general map ([Map]) can draw its tiles. */
    val isReady: StateFlow<Boolean>
    /** Whether the user has the subscription, as the general map passes it in. */
    internal val premiumFlow = MutableStateFlow(false)

    init {
        // flatMapLatest drops the lookup for the previous point when a new one arrives, so only
        // the latest point's resorts reach layersData; until then the value is an empty list.
        val parkResortsFlow = pointFlow.flatMapLatest { query -> parkResortsFlow(query) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

        // The cast requires preferences to be a TrackerDataStore; the data store's raw data flow
        // feeds the selector below.
        val data = (preferences as TrackerDataStore).dataStore.data
        // Until the store yields a value, collectors see WIFI_CELLULAR.
        mapDownloadMode = (SelectorFlow(26, data) as Flow<MapDownloadMode>)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapDownloadMode.WIFI_CELLULAR)

        // Both inputs are StateFlows with initial values, so this emits at once and again on each
        // location or route change.
        val locationData = combine(locationFlow, routeFlow) { state, route -> mapDataFlowPair(state, route) }
        // Typed combine overloads take at most five flows, so the ten sources are grouped into two
        // intermediate combines before the final one.
        val layersData = combine(
            zoomOnLocationFlow,
            parkResortsFlow,
            parkResortTrailsFlow,
            genericMarkersFlow,
            radiusFlow
        ) { location, parkResorts, trails, markers, radius ->
            mapDataFlowPark(location, parkResorts, trails, markers, radius)
        }
        // Any change in location, route, selected point, follow flag or layer data re-emits the
        // map data mapDataFlowRoute builds from them.
        mapDataFlow = combine(
            locationData,
            loadingFlow,
            selectedPointFlow,
            followFlow,
            layersData
        ) { location, loading, point, skipZoom, layers ->
            mapDataFlowRoute(location, loading, point, skipZoom, layers)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), mapState)

        // Collectors see null until mapSourceFlow() produces its first value.
        mapSourceAndLocation = mapRepository.mapSourceFlow()
            .map { source -> MapSourceAndLocation(source); source }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
        // Turns true on the map source's first value and stays false while mapSourceAndLocation is
        // still null.
        isReady = mapSourceAndLocation.map { it != null }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

        val isBoV = "boat" == ApplicationType.BOAT.value
    }

    fun setPremium(premium: Boolean) {
        premiumFlow.value = premium
    }

    // The map centre only follows the new point while location following is on.
    internal suspend fun emitLocation(location: LabLocation) {
        // GeoPoint takes latitude then longitude; heading is carried into MyLocationUI with the
        // point.
        val point = GeoPoint(location.latitude, location.longitude)
        if (followLocation) mapState.location = point
        mapState.myLocation = MyLocationUI(
            point,
            location.heading
        )
        // emit on a MutableStateFlow never suspends; it sets the value, here the same mapState
        // object mutated above.
        locationFlow.emit(mapState)
    }
}

/** The latest position of the location repository (the one the DI binds), null before any fix. */
internal fun LocationMarker.currentLocation(): LabLocation? = (this as LocationRepositoryImpl).lastKnownLocation()

/** Suspends until the location repository has a position, then returns it. */
internal suspend fun LocationMarker.awaitLocation(): LabLocation? =
    currentLocation() ?: (this as LocationRepository).locationFlow().filterNotNull().first()

/** The positions of the location repository as they arrive. */
internal fun LocationMarker.locationUpdates(): Flow<LabLocation> = (this as LocationRepository).locationFlow().filterNotNull()
