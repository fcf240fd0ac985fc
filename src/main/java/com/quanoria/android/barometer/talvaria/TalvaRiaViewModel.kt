package com.quanoria.android.barometer.talvaria

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.map.MapFlowTransform
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.SecondarySelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.barometer.talvaria.model.BoatEmoji
import com.telvilor.coreui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.AlertDisplay
import app.format.TemperatureFormatter
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import sails.sailKey
import app.setup.SetupSource
import app.talvaria.ui.TalvaRiaUI
import ui.appendEmoji

@HiltViewModel
class TalvaRiaViewModel @Inject constructor(
    private val tripFlowRepository: TripMarker,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,
    locationRepository: LocationMarker,
    weatherRepository: WeatherMarker,
    barometerRepository: SetupSource,
    val alerter: AlertDisplay,
    display: TemperatureFormatter,
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle
) :
    ViewModel(
    ) {

    private val logNameFlow: MutableStateFlow<String>
    private val dateFlow: MutableStateFlow<Date>
    private val isOnFlow: MutableStateFlow<Boolean>
    private val speedFlow: MutableStateFlow<Long>
    private val equipmentFlow: MutableStateFlow<String>

    val uiState: StateFlow<TalvaRiaUI?>
    init {
        val talvaRiaId: String? = savedStateHandle.get<String>("logId")
        val tripId: String? = savedStateHandle.get<String>("tripId")
        val equipmentType: String? = savedStateHandle.get<String>("equipmentType")

        // Both flags must be in the arguments; a missing value throws IllegalStateException while
        // the view model is being built.
        val talvaRiaIsOngoing: Boolean =
            checkNotNull(savedStateHandle.get<Boolean>("logIsOngoingId"))
        val isOn: Boolean =
            checkNotNull(savedStateHandle.get<Boolean>("isOn"))

        logNameFlow = MutableStateFlow("")
        dateFlow = MutableStateFlow(Date())
        isOnFlow = MutableStateFlow(false)
        speedFlow = MutableStateFlow(0L)
        equipmentFlow = MutableStateFlow("")

        val talvaRiaTripFlow: Flow<TalvaRiaUI>
        // The id "-" marks a new log, which gets a fresh random id; any other value must parse as
        // a UUID or fromString throws.
        val talvaRiaUuid: UUID =
            if (talvaRiaId == "-") UUID.randomUUID() else UUID.fromString(talvaRiaId)
        val isNew = talvaRiaId == "-"
        // "-" or a missing trip id means there is no stored trip to read.
        val tripUuid = if (tripId == "-" || tripId == null) null else UUID.fromString(tripId)
        val lastLocationHeading = (locationRepository as LocationRepositoryImpl).lastLocation()?.heading
        val lastLocation = locationRepository.lastLocation()
        // Weather is looked up only when a last location exists; otherwise it stays null.
        val lastWeather = if(lastLocation == null) null else (weatherRepository as WeatherRepositoryImpl).weatherAt(lastLocation.latitude, lastLocation.longitude)?.first

        // An ongoing log needs a current trip; without one the view model fails to build with
        // IllegalArgumentException.
        if (talvaRiaIsOngoing) {
            val currentTrip = (tripFlowRepository as TripFlowRepositoryImpl).currentTrip
                ?: throw java.lang.IllegalArgumentException()
            if (!isNew) {
                val dataStore = (preferences as TrackerDataStore).dataStore
                talvaRiaTripFlow =
                    CurrentTripTalvaRiaFlow(
                        arrayOf<Flow<*>>(
                            MapFlowTransform(3, dataStore.data),
                            SecondarySelectorFlow(2, dataStore.data),
                            SelectorFlow(27, dataStore.data),
                            MapFlowTransform(4, dataStore.data),
                            MapFlowTransform(9, dataStore.data),
                        ),
                        currentTrip,
                        context,
                        display,
                        isNew,
                        tripFlowRepository,
                        talvaRiaUuid,
                    )
            } else {
                val dataStore = (preferences as TrackerDataStore).dataStore
                // A new log also combines the editable name, state, speed, equipment and date
                // flows, so edits appear in the UI state.
                talvaRiaTripFlow =
                    SecondarySelectorFlow(
                        9,
                        NewTalvaRiaFlow(
                            arrayOf<Flow<*>>(
                                logNameFlow,
                                isOnFlow,
                                speedFlow,
                                equipmentFlow,
                                MapFlowTransform(3, dataStore.data),
                                SecondarySelectorFlow(2, dataStore.data),
                                SelectorFlow(27, dataStore.data),
                                MapFlowTransform(4, dataStore.data),
                                MapFlowTransform(9, dataStore.data),
                                dateFlow,
                            ),
                            context,
                            display,
                            talvaRiaUuid,
                            currentTrip,
                            lastLocationHeading,
                            lastWeather,
                            tripFlowRepository,
                        )
                    )
            }
        } else {
            // A log that is not ongoing is read from a stored trip, so tripId must be a real UUID
            // here or this throws.
            val uuid: String = tripUuid!!.toString()
            val boatTripEntityFlow =
                (tripsRepository as TripsRepositoryImplementation).trackWithDetails(uuid)
            val dataStore = (preferences as TrackerDataStore).dataStore
            talvaRiaTripFlow =
                SecondarySelectorFlow(
                    9,
                    HistoricTalvaRiaFlow(
                        arrayOf<Flow<*>>(
                            boatTripEntityFlow,
                            MapFlowTransform(3, dataStore.data),
                            SecondarySelectorFlow(2, dataStore.data),
                            SelectorFlow(27, dataStore.data),
                            MapFlowTransform(4, dataStore.data),
                            MapFlowTransform(9, dataStore.data),
                        ),
                        talvaRiaUuid,
                        context,
                        display
                    )
                )
        }
        // The state starts as null until the first value arrives, and upstream stays collected for
        // five seconds after the last subscriber leaves, so a quick resubscribe does not restart
        // it.
        uiState = talvaRiaTripFlow
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                null
            )

        // An equipment type passed in the arguments is applied right away and prefills the log text.
        if ((equipmentType ?: "-") != "-") {
            // Sail types are matched by their sailKey, anchor and engine by fixed strings; an
            // unknown type only writes an empty string to the equipment text.
            val string = equipmentType ?: ""
            // UP marks an item switched on and DOWN one switched off.
            val emoji = if(isOn) BoatEmoji.UP else BoatEmoji.DOWN
            val actionString = if(string == sailKey(SailType.JIB)) {
                setSailUp(SailType.JIB, isOn)
                appendEmoji(emoji, context.getString(R.string.sail_jib))
            } else if(string == sailKey(SailType.GENOA)) {
                setSailUp(SailType.GENOA, isOn)
                appendEmoji(emoji, context.getString(R.string.sail_genoa))
            } else if(string == sailKey(SailType.SPINNAKER)) {
                setSailUp(SailType.SPINNAKER, isOn)
                appendEmoji(emoji, context.getString(R.string.sail_spinnaker))
            } else if(string == "anchor") {
                setAnchorDown(isOn)
                appendEmoji(emoji, context.getString(R.string.anchor))
            } else if(string == "engine") {
                setEngineOn(isOn)
                appendEmoji(emoji, context.getString(R.string.engine))
            } else {
                ""
            }
            // Runs after uiState is built so the new log flow already reads equipmentFlow.
            initEquipment(actionString)
        }
    }

    /**
     * Fire-and-forget in viewModelScope; the write is cancelled if the view model is cleared
     * first.
     */
    fun setSailUp(sailType: SailType, on: Boolean) {
        viewModelScope.launch {
            tripFlowRepository.setSailUpAction(sailType, on)
        }
    }

    private fun setAnchorDown(on: Boolean) {
        viewModelScope.launch {
            tripFlowRepository.setAnchorDown(on)
        }
    }

    private fun setEngineOn(on: Boolean) {
        viewModelScope.launch {
            tripFlowRepository.setEngineOn(on)
        }
    }

    private fun initEquipment(equipment: String) {
        viewModelScope.launch {
            equipmentFlow.emit(equipment)
        }
    }
}
