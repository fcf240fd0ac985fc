package com.quanoria.android.apps.activitydetails

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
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
import result.EmptyResult
import geo.GeoUtils

@HiltViewModel
class ActivityDetailsViewModel
@Inject
constructor(
    private val tripsRepository: TripCallback,
    geoUtils: GeoUtils,
    accountRepository: AccountRepositoryImpl,
    preferences: FlowMarker,
    private val exportManager: TripXmlExporter,
    private val fileManager: ExportFileManager,
    private val shareHelper: ShareDataSource,
    private val display: TemperatureFormatter,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // Fails fast when the navigation arguments carry no tripId, since every trip lookup needs it.
    private val id = checkNotNull(savedStateHandle.get<String>("tripId"))
    private val _reducedPath = MutableStateFlow(false)
    // Exposed read-only so only this class can flip the exporting flag.
    val exporting: StateFlow<Boolean> = _reducedPath

    private val operator = MutableStateFlow(EmptyResult)

    // Emits only after each of the three sources has produced a value; until then subscribers see
    // IdleState.
    val activityDetailsUiStateStream = combine(
        operator,
        accountRepository.userFlow(),
        activityDetailsUiStateStreamTransform(
            preferences,
            "boat" == ApplicationType.BOAT.value,
            context,
            geoUtils,
            display,
            "boat" == ApplicationType.PADDLE.value,
        ),
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        IdleState,
    )

    init {
        // Runs for the whole life of the ViewModel and is cancelled with viewModelScope.
        viewModelScope.launch {
            observeStatus()
        }
    }
}
