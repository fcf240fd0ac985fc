package com.quanoria.android.apps.savetrip

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clock.ClockSource
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.TripHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preview.ActivityPreviewState
import trip.TripWithData

/**
 * Hilt supplies every constructor argument; tripFlowRepository and clockSource are taken but never
 * stored, so nothing here can use them after construction.
 */
@HiltViewModel
class SaveTripViewModel @Inject constructor(
    internal val preferences: FlowMarker,
    tripFlowRepository: TripFlowRepositoryImpl,
    internal val tripsRepository: TripCallback,
    internal val tripHandler: TripHandler,
    internal val display: TemperatureFormatter,
    clockSource: ClockSource?,
    internal val context: Context,
) : ViewModel() {
    var photo: Bitmap? = null

    /**
     * savingStatus below aliases this flow, while the public savingState is a separate flow, so
     * setting one of these never changes the other.
     */
    internal val savingFlow = MutableStateFlow(false)
    internal val recordingFlow = MutableStateFlow(false)
    /**
     * Exposed as the same mutable flow as recordingFlow, so callers can write the recording flag
     * directly.
     */
    val recordingState: MutableStateFlow<Boolean> = recordingFlow
    val savingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val pausedFlow = MutableStateFlow(false)
    val pausedState: MutableStateFlow<Boolean> = pausedFlow
    /**
     * Fixed key passed to preferences.activityType; the preview falls back to WALKING when that
     * lookup yields null.
     */
    internal val selectedActivity: String = "boat"

    private val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val savingStatus: MutableStateFlow<Boolean> = savingFlow
    internal val currentTripFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val currentLogFlow: MutableStateFlow<ActivityType?> = MutableStateFlow(null)

    /** True once there turned out to be no finished trip to save (set while [tripData] starts, so declared before it). */
    val isError = MutableStateFlow(false)

    /**
     * The finished trip's preview: the recording is ended once, when the screen's view model is
     * created (TripHandler.endTrip); null until it is built.
     */
    val tripData: StateFlow<ActivityPreviewState?> =
        flow<ActivityPreviewState?> { SaveTripDataCollector(this@SaveTripViewModel).collect(this) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** True until the preview is built or there is no trip (then [isError]). */
    val isFirstLoading: StateFlow<Boolean> =
        combine(tripData, isError) { preview, error -> preview == null && !error }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Preview state: the finished trip with the name and activity type the user set.
    @Suppress("UNCHECKED_CAST")
    val data: StateFlow<ActivityPreviewState> = combine(
        CollectorWrapperFlow(tripData, 0) as Flow<ActivityPreviewState>,
        currentTripFlow,
        currentLogFlow,
    ) { preview, name, activityType ->
        val named = if (name != null) PreviewNameApplier().apply(preview, name) else preview
        PreviewActivityTypeApplier().apply(named, activityType)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        ActivityPreviewState(null, null, emptyList(), null, ActivityType.WALKING, true)
    )

    fun onSetName(name: String) {
        viewModelScope.launch { TripNameEmitter(this@SaveTripViewModel, name).run() }
    }

    fun onSetActivityType(activityType: ActivityType) {
        viewModelScope.launch { ActivityTypeEmitter(this@SaveTripViewModel, activityType).run() }
    }

    fun onScreenshot(bitmap: Bitmap) {
        photo = bitmap
    }

    /** Saves the finished trip under [name] (and uploads it when signed in); nothing without a trip. */
    fun onSave(name: String) {
        val trip = tripData.value?.data as? TripWithData ?: return
        viewModelScope.launch(Dispatchers.IO) { TripSaveAction(this@SaveTripViewModel, trip, name).run() }
    }

    /** Discards the finished trip. */
    fun onDelete() {
        val trip = tripData.value?.data as? TripWithData ?: return
        viewModelScope.launch(Dispatchers.IO) { TripDeleteAction(this@SaveTripViewModel, trip).run() }
    }
}
