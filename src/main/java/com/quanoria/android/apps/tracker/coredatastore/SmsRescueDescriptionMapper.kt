/*
 * Forwards the SMS rescue description from each settings update to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class SmsRescueDescriptionMapper(
    @JvmField val downstream: FlowCollector<CharSequence?>
) : FlowCollector<AppSettings> {
    /**
     * An empty stored description is emitted as null rather than as empty text.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(value.smsRescueDescription.takeIf(String::isNotEmpty))
}
