/*
 * Backs the log-entry screen. The init block reads navigation arguments from SavedStateHandle and
 * picks one of three pipelines that combine trip data with datastore preferences into a
 * TalvaRiaUI, exposed as uiState. An existing log on an ongoing trip watches preferences and the
 * active trip. A new log also merges the editable MutableStateFlows. A finished trip loads its
 * stored record once from tripsRepository. Each mutator launches a helper class on viewModelScope
 * and hands it this view model. onSave turns the current uiState into a TalvaRia record and stores
 * it.
 */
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
import app.format.ErrorAlerter
import boat.BoatServicesStatus
import boat.TalvaRia
import boat.TalvaRiaWeather
import app.format.TemperatureFormatter
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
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
    internal val tripFlowRepository: TripMarker,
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

    /**
     * Editable inputs that feed uiState only in the new-log pipeline; init seeds them with an
     * empty string, the current time, false and zero.
     */
    internal val logNameFlow: MutableStateFlow<String>
    internal val dateFlow: MutableStateFlow<Date>
    internal val isOnFlow: MutableStateFlow<Boolean>
    internal val speedFlow: MutableStateFlow<Long>
    internal val equipmentFlow: MutableStateFlow<String>

    /**
     * Null until the chosen pipeline emits its first value, so readers such as onSave must handle
     * null.
     */
    val uiState: StateFlow<TalvaRiaUI?>
    init {
        // A logId of "-" marks a new log; any other value, including a missing one, goes to
        // UUID.fromString and must parse as a UUID.
        val talvaRiaId: String? = savedStateHandle.get<String>("logId")
        val tripId: String? = savedStateHandle.get<String>("tripId")
        val equipmentType: String? = savedStateHandle.get<String>("equipmentType")

        // Both flags are required; checkNotNull throws IllegalStateException when either argument
        // is absent.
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
        // For example, logId "-" gives a random UUID and isNew true, while a stored id is parsed
        // and isNew is false.
        val talvaRiaUuid: UUID =
            if (talvaRiaId == "-") UUID.randomUUID() else UUID.fromString(talvaRiaId)
        val isNew = talvaRiaId == "-"
        // A tripId of "-" or a missing one yields null, so a finished-trip screen needs a real
        // tripId because that branch dereferences it with !!.
        val tripUuid = if (tripId == "-" || tripId == null) null else UUID.fromString(tripId)
        // Location, heading and cached weather are read once at construction and used only by the
        // new-log pipeline; lastWeather is null when no location is known. The casts require the
        // concrete repository implementations.
        val lastLocationHeading = (locationRepository as LocationRepositoryImpl).lastKnownLocation()?.heading
        val lastLocation = (locationRepository as LocationRepositoryImpl).lastKnownLocation()
        val lastWeather = if(lastLocation == null) null else (weatherRepository as WeatherRepositoryImpl).getCachedWeather(lastLocation.latitude, lastLocation.longitude)?.first

        if (talvaRiaIsOngoing) {
            // An ongoing log needs an active trip; without one, construction throws
            // IllegalArgumentException.
            val currentTrip = tripFlowRepository.getActiveTrip()
                ?: throw java.lang.IllegalArgumentException()
            if (!isNew) {
                val dataStore = (preferences as TrackerDataStore).dataStore
                // combineTransform waits until every listed flow has emitted, then reruns the
                // builder whenever any of them emits again.
                talvaRiaTripFlow =
                    combineTransform(
                        listOf<Flow<*>>(
                            SelectorFlow(4, dataStore.data),
                            SecondarySelectorFlow(2, dataStore.data),
                            SelectorFlow(27, dataStore.data),
                            SelectorFlow(5, dataStore.data),
                            SelectorFlow(13, dataStore.data),
                        ),
                    ) { values ->
                        currentTripTalvaRiaCombine1(
                            this, values, currentTrip, context, display, isNew, tripFlowRepository, talvaRiaUuid,
                        )
                    }
            } else {
                val dataStore = (preferences as TrackerDataStore).dataStore
                // Each edit to the editable flows or to the preferences rebuilds the state, and
                // null results are dropped before they reach uiState.
                talvaRiaTripFlow =
                        combineTransform(
                            listOf<Flow<*>>(
                                logNameFlow,
                                isOnFlow,
                                speedFlow,
                                equipmentFlow,
                                SelectorFlow(4, dataStore.data),
                                SecondarySelectorFlow(2, dataStore.data),
                                SelectorFlow(27, dataStore.data),
                                SelectorFlow(5, dataStore.data),
                                SelectorFlow(13, dataStore.data),
                                dateFlow,
                            ),
                        ) { values ->
                            currentTripTalvaRiaCombine2(
                                this, values, context, display, talvaRiaUuid, currentTrip,
                                lastLocationHeading, lastWeather, null, tripFlowRepository,
                            )
                        }.filterNotNull()
            }
        } else {
            // The trip with details is fetched once by a cold flow, and the same preference flows
            // are combined with it.
            val uuid: String = tripUuid!!.toString()
            val boatTripEntityFlow =
                flow { emit(tripsRepository.getTripWithDetails(uuid)) }
            val dataStore = (preferences as TrackerDataStore).dataStore
            talvaRiaTripFlow =
                    combineTransform(
                        listOf<Flow<*>>(
                            boatTripEntityFlow,
                            SelectorFlow(4, dataStore.data),
                            SecondarySelectorFlow(2, dataStore.data),
                            SelectorFlow(27, dataStore.data),
                            SelectorFlow(5, dataStore.data),
                            SelectorFlow(13, dataStore.data),
                        ),
                    ) { values ->
                        historicTalvaRiaCombine1(this, values, talvaRiaUuid, context, display)
                    }.filterNotNull()
        }
        // With WhileSubscribed(5000), the pipeline runs only while uiState is collected and stops
        // five seconds after the last collector leaves, restarting on the next one.
        uiState = talvaRiaTripFlow
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                null
            )

        // An equipment type passed in the arguments is applied right away and prefills the log text.
        if ((equipmentType ?: "-") != "-") {
            // Sail types are matched against sailKey, while anchor and engine are literal strings.
            // Any other type still reaches initEquipment, with an empty text.
            val string = equipmentType ?: ""
            // isOn true maps to UP and false to DOWN, and the same flag goes to the setter chosen
            // below.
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
            // Runs for every type other than "-", after the matching setter has been launched.
            initEquipment(actionString)
        }
    }

    fun setSailUp(sailType: SailType, on: Boolean) {
        // Each mutator starts a coroutine in viewModelScope, so the call returns at once and the
        // work is cancelled when the view model is cleared.
        viewModelScope.launch {
            SetSailUpAction(this@TalvaRiaViewModel, sailType, on).execute()
        }
    }

    fun setAnchorDown(on: Boolean) {
        viewModelScope.launch {
            SetAnchorDownAction(this@TalvaRiaViewModel, on).execute()
        }
    }

    fun setEngineOn(on: Boolean) {
        viewModelScope.launch {
            SetEngineOnAction(this@TalvaRiaViewModel, on).execute()
        }
    }

    /**
     * Private, so the log text can be seeded only from the navigation arguments in init.
     */
    private fun initEquipment(equipment: String) {
        viewModelScope.launch {
            InitEquipmentEmitter(this@TalvaRiaViewModel, equipment).execute()
        }
    }

    fun setMooringLinesOn(on: Boolean) {
        viewModelScope.launch {
            SetMooringLinesOnAction(this@TalvaRiaViewModel, on).execute()
        }
    }

    fun onNotesChanged(note: String) {
        viewModelScope.launch {
            OnNotesChangedEmitter(this@TalvaRiaViewModel, note).execute()
        }
    }

    fun onFuelNotesChanged(note: String) {
        viewModelScope.launch {
            OnFuelNotesChangedEmitter(this@TalvaRiaViewModel, note).execute()
        }
    }

    fun onDateChanged(date: Date) {
        viewModelScope.launch {
            OnDateChangedEmitter(this@TalvaRiaViewModel, date).execute()
        }
    }

    /**
     * Adds the log shown on screen to the trip being recorded and confirms it; without a state
     * yet nothing is saved.
     */
    fun onSave() {
        // The Domain fields hold raw values; for example, dateDomain is the epoch-millisecond
        // count passed to Date. When the save runs, success is shown through the error alerter
        // with the success colour.
        uiState.value?.let { ui ->
            (tripFlowRepository as TripFlowRepositoryImpl).addTalvaRia(
                TalvaRia(
                    id = ui.id,
                    tripId = ui.tripId,
                    date = Date(ui.dateDomain),
                    latitude = ui.latitudeDomain,
                    longitude = ui.longitudeDomain,
                    notes = ui.notes,
                    heading = ui.headingDomain,
                    elapsedTime = ui.elapsedTimeDomain,
                    elapsedDistance = ui.elapsedDistanceDomain,
                    engineStatus = BoatServicesStatus(
                        isOn = ui.engineIsOn,
                        time = ui.engineRunTimeDomain,
                        fuelNotes = ui.fuelNotes,
                    ),
                    weatherData = ui.weather?.let {
                        // Weather is attached only when the current state has it; otherwise
                        // weatherData stays null.
                        TalvaRiaWeather(
                            temperature = it.temperatureDomain,
                            windSpeed = it.windSpeedDomain,
                            windDirection = it.windDirectionDomain,
                            cloudiness = it.cloudinessDomain,
                            humidity = it.humidityDomain,
                            pressure = it.pressureDomain,
                        )
                    },
                )
            )
            (alerter as ErrorAlerter).showError(
                R.string.success,
                R.string.log_saved,
                com.quanoria.android.apps.webcam.coredesignsystem.R.color.success,
                null,
            )
        }
    }
}
