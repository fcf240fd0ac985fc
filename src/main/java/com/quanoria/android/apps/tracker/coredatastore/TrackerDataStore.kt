/*
 * Wraps the app's DataStore as an AppSettings store behind FlowMarker and starts writing defaults
 * as soon as the store is constructed. The defaults pass runs on IO in its own scope, so
 * construction returns before the pass ends.
 */
package com.quanoria.android.apps.tracker.coredatastore

import androidx.datastore.core.DataStore
import app.prefs.holder.PrefsHolder
import app.settings.AppSettings
import clock.ClockSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The one settings store of the app (binding 14), handed to every caller as a [FlowMarker]. On
 * creation it applies the defaults of a first run and of this application type.
 */
class TrackerDataStore(
    dataStore: DataStore<*>,
    val prefsHolder: PrefsHolder,
    val clock: ClockSource,
) : FlowMarker {
    /**
     * The cast is unchecked, so a store of another type fails only when a value is first used, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override val dataStore: DataStore<AppSettings> = dataStore as DataStore<AppSettings>

    /**
     * SupervisorJob with an empty handler absorbs any failure of applyDefaults. No reference to
     * the scope is kept, so nothing here cancels it.
     */
    init {
        // As for the store's own scope, a failed pass (an unreadable file) is not rethrown here;
        // the reads of the settings report it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch { applyDefaults() }
    }
}
