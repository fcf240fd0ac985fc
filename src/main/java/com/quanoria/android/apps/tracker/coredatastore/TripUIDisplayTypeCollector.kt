/*
 * Wraps a collector so that each AppSettings value sends on its trip display type as a
 * TripUIDisplayType.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import kotlinx.coroutines.flow.FlowCollector

class TripUIDisplayTypeCollector(val upstream: FlowCollector<TripUIDisplayType>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The match is on each entry's value field, not its position, and the first match wins. A
        // stored number that no entry carries becomes ADVANCED.
        val enum = TripUIDisplayType.values().firstOrNull {
            it.value == value.tripUIDisplayType
        } ?: TripUIDisplayType.ADVANCED
        upstream.emit(enum)
    }
}
