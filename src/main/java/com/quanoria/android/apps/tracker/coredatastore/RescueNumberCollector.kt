/*
 * Wraps a collector so that each AppSettings value sends on only its SMS rescue number, with an
 * empty number forwarded as null.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class RescueNumberCollector(val upstream: FlowCollector<CharSequence?>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        val description = value.smsRescueNumber

        val result = if(description.isEmpty()) null
        else description

        upstream.emit(result)
    }
}
