/*
 * Wraps a collector so that each AppSettings value sends on only its SMS rescue description.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class RescueDescriptionCollector(val upstream: FlowCollector<CharSequence?>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        val description = value.smsRescueDescription

        // An empty description is sent as null, so collectors see one "not set" value.
        val result = if(description.isEmpty()) null
        else description

        upstream.emit(result)
    }
}
