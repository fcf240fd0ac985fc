/*
 * Declares the Hilt-injected view model for the progress screen, which ProgressRoute obtains
 * through hiltViewModel. The constructor takes trip, export, file, sharing, preference and
 * temperature-formatting dependencies, but only the application context is kept as a property. The
 * class declares no members of its own.
 */
package com.quanoria.android.apps.progress

import android.content.Context
import androidx.lifecycle.ViewModel
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.uishare.ShareDataSource
import app.format.TemperatureFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ProgressViewModel @Inject constructor(
    tripsRepository: TripCallback,
    exportManager: TripXmlExporter,
    fileManager: ExportFileManager,
    shareDataSource: ShareDataSource,
    preferences: FlowMarker,
    display: TemperatureFormatter,
    @ApplicationContext private val context: Context,
) : ViewModel()
