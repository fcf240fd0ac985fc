package com.quanoria.android.barometer.datasource

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.activities.TransformingFlow
import com.quanoria.android.apps.corelocation.LocationRepository
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.tracker.coredatastore.PreferencesModelImpl
import bluetoothdata.BluetoothDeviceEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Both flows cast the injected repository to LocationRepositoryImpl; any other LocationRepository
 * binding throws ClassCastException on construction.
 */
@HiltViewModel
class DataSourceViewModel @Inject constructor(
    val locationRepository: LocationRepository,
    val preferences: PreferencesModelImpl
) : ViewModel() {

    // The second argument of TransformingFlow selects which mapping is applied to the location flow
    val gpsState =
        TransformingFlow(
            (locationRepository as LocationRepositoryImpl).sourceFlow,
            1
        )
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataSource.GPS)

    /**
     * Unlike gpsState, this starts as null, so collectors must handle having no value until the
     * location flow emits.
     */
    val defaultState = TransformingFlow(
        (locationRepository as LocationRepositoryImpl).sourceFlow,
        2
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The device picked in the Bluetooth dialog: stored and made the location source (SourceTapLambda). */
    fun persistSelected(entry: BluetoothDeviceEntry) = SourceTapLambda(this, {}, mutableStateOf(false))(entry)

    /** The device in use is let go: the stored one is cleared and the phone's GPS is the source again (SourceDisconnectLambda). */
    fun clearSelected() = SourceDisconnectLambda(this, {}, mutableStateOf(false))()
}
