package com.quanoria.android.apps.map

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.tracker.coredatastore.AccessTokenFlowCollector
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ui.map.MapDataUI
import ui.map.MyLocationUI
import org.osmdroid.util.GeoPoint

/**
 * Hilt supplies every constructor argument. The flows built in init share upstream work only while
 * collected, and keep it for 5000 ms after the last collector leaves.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MapViewModel @Inject constructor(
    mapRepository: MapRepositoryImpl,
    private val locationRepository: LocationMarker,
    preferences: AccessTokenFlowCollector,
    private val parkResortsRepository: ParkResortsRepository,
    osmWMS: ActionHolder,
    display: TemperatureFormatter,
    private val context: Context
) : ViewModel() {

    var currentPoint: GeoPoint? = null

    var followLocation = false

    private val mapState: MapDataUI = MapDataUI()
    private val locationFlow = MutableStateFlow(mapState)
    private val locationExtrasFlow = MutableStateFlow<Any?>(null)
    private val mapOptionsFlow = MutableStateFlow<Any?>(null)
    private val layersFlow = MutableStateFlow<Any?>(null)
    private val parkResortsQueryFlow = MutableStateFlow<Any?>(null)
    private val markersFlow = MutableStateFlow<Any?>(null)
    private val overlaysFlow = MutableStateFlow<Any?>(null)
    private val routeFlow = MutableStateFlow<Any?>(null)
    private val followFlow = MutableStateFlow(false)
    private val loadingFlow = MutableStateFlow(false)

    val mapDownloadMode: StateFlow<MapDownloadMode>
    val mapDataFlow: StateFlow<MapDataUI>
    val mapSourceAndLocation: StateFlow<Any?>

    init {
        // flatMapLatest cancels the previous repository query when a new query arrives. Collectors
        // see an empty list until the first result.
        val parkResortsFlow = MapFlowTransform(
            0,
            parkResortsQueryFlow.flatMapLatest { query -> parkResortsRepository.getParkResorts(query) }
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

        // The cast throws ClassCastException unless the injected collector is a TrackerDataStore.
        val data = (preferences as TrackerDataStore).dataStore.data
        // Until the data store emits, collectors read WIFI_CELLULAR as the download mode.
        mapDownloadMode = SelectorFlow<MapDownloadMode>(26, data)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapDownloadMode.WIFI_CELLULAR)

        val locationData = combine(locationFlow, locationExtrasFlow) { state, extras -> state to extras }
        val layersData = combine(
            layersFlow,
            parkResortsFlow,
            markersFlow,
            overlaysFlow,
            routeFlow
        ) { layers, parkResorts, markers, overlays, route ->
            listOf(layers, parkResorts, markers, overlays, route)
        }
        // Any change in location, layer source, options, follow flag or layer data re-emits, but
        // only the location state is passed on.
        mapDataFlow = combine(
            locationData,
            osmWMS.layerFlow,
            mapOptionsFlow,
            followFlow,
            layersData
        ) { location, _, _, _, _ ->
            location.first
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), mapState)

        // Collectors see null until mapLayers() produces its first value.
        mapSourceAndLocation = mapRepository.mapLayers()
            .map { source -> source }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        val isBoV = "boat" == ApplicationType.BOAT.value
    }

    // The map centre only follows the new point while location following is on.
    private suspend fun emitLocation(location: LabLocation) {
        val point = GeoPoint(location.latitude, location.longitude)
        // The shared mapState object is changed in place and then emitted as the location state.
        if (followLocation) mapState.location = point
        mapState.myLocation = MyLocationUI(
            point,
            location.heading
        )
        locationFlow.emit(mapState)
    }
}
