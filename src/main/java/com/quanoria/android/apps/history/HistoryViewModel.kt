/*
 * Serves the history screen's data. uiState maps the account repository's user flow through
 * MappingFlow and shares it while collected, starting as null. status and importStatus are
 * MutableStateFlows that the screen reads and resets to null after showing them. import runs
 * importFileTrips on the IO dispatcher for the picked Uri.
 */
package com.quanoria.android.apps.history

import app.format.AlertDisplay
import app.format.TemperatureFormatter
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    accountRepository: AccountRepositoryImpl,
    val exportManager: TripXmlExporter,
    val tripsRepository: TripCallback,
    val preferences: FlowMarker,
    alerter: AlertDisplay,
    display: TemperatureFormatter,
    internal val context: Context
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a short gap such as a configuration change does not restart it.
     */
    val uiState = MappingFlow(accountRepository.userFlow(), 0).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        null
    )

    val isImporting = false
    val statusFlow = MutableStateFlow<String?>(null)
    /**
     * status is the same object as statusFlow, so a reset through either name clears both.
     */
    val status = statusFlow

    /** The outcome of the last import, null while none is to be shown. */
    val importStatus = MutableStateFlow<ImportResult?>(null)

    fun import(uri: Uri, isKml: Boolean) {
        println("================== on import $uri $isKml")
        if (isKml.not() && uri.toString().endsWith(".gpx")) {
            viewModelScope.launch(Dispatchers.IO) {
                importFileTrips(this, uri, true, null)
            }
            return
        }
        if (isKml && uri.toString().endsWith(".kml")) {
            viewModelScope.launch(Dispatchers.IO) {
                importFileTrips(this, uri, false, null)
            }
            return
        }

        // Any other file is imported by its content off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            importFileTrips(this, uri, !isKml, null)
        }
    }

}
