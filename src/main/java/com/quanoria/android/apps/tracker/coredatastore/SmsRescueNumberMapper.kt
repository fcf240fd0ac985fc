/*
 * Forwards the SMS rescue number from each settings update downstream.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class SmsRescueNumberMapper(
    @JvmField val downstream: FlowCollector<CharSequence?>
) : FlowCollector<AppSettings> {
    /**
     * An empty stored number is emitted as null, so downstream sees only non-empty text.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(value.smsRescueNumber.takeIf(String::isNotEmpty))
}
