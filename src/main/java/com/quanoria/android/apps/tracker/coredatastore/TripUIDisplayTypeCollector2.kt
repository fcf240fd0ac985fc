/*
 * Resolves the stored tripUIDisplayType value of each AppSettings to a TripUIDisplayType entry and
 * emits that entry to the downstream collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import kotlinx.coroutines.flow.FlowCollector

internal class TripUIDisplayTypeCollector2(
    private val downstream: FlowCollector<TripUIDisplayType>,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // find returns the first entry with an equal value; when no entry matches, ADVANCED is
        // emitted instead.
        val tripUIDisplayType =
            TripUIDisplayType.entries.find { it.value == value.tripUIDisplayType } ?: TripUIDisplayType.ADVANCED
        return downstream.emit(tripUIDisplayType)
    }
}
