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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import preview.ActivityPreviewState

/**
 * Hilt supplies every constructor argument; tripFlowRepository and clockSource are taken but never
 * stored, so nothing here can use them after construction.
 */
@HiltViewModel
class SaveTripViewModel @Inject constructor(
    private val preferences: FlowMarker,
    tripFlowRepository: TripFlowRepositoryImpl,
    private val tripsRepository: TripCallback,
    private val tripHandler: TripHandler,
    private val display: TemperatureFormatter,
    clockSource: ClockSource?,
    private val context: Context,
) : ViewModel() {
    var photo: Bitmap? = null

    /**
     * savingStatus below aliases this flow, while the public savingState is a separate flow, so
     * setting one of these never changes the other.
     */
    private val savingFlow = MutableStateFlow(false)
    private val recordingFlow = MutableStateFlow(false)
    /**
     * Exposed as the same mutable flow as recordingFlow, so callers can write the recording flag
     * directly.
     */
    val recordingState: MutableStateFlow<Boolean> = recordingFlow
    val savingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val pausedFlow = MutableStateFlow(false)
    val pausedState: MutableStateFlow<Boolean> = pausedFlow
    /**
     * Fixed key passed to preferences.activityType; the preview falls back to WALKING when that
     * lookup yields null.
     */
    private val selectedActivity: String = "boat"

    private val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val savingStatus: MutableStateFlow<Boolean> = savingFlow
    private val currentTripFlow: MutableStateFlow<Trip?> = MutableStateFlow(null)
    private val currentLogFlow: MutableStateFlow<Log?> = MutableStateFlow(null)

    // Preview state built from the activity type, the selected trip and its log.
    val data: StateFlow<ActivityPreviewState> = combine(
        combine(
            flow { emit(preferences.activityType(selectedActivity)) }
                .map { it ?: ActivityType.WALKING },
            currentTripFlow,
        ) { activityType, trip -> activityType to trip },
        currentLogFlow,
    ) { (activityType, trip), log ->
        ActivityPreviewState(trip, log, emptyList(), null, activityType, false)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        ActivityPreviewState(null, null, emptyList(), null, ActivityType.WALKING, true)
    )
}
