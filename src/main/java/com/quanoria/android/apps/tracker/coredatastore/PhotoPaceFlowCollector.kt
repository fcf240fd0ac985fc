/*
 * Forwards each emitted AppSettings downstream as just its isPhotoPace flag.
 */
package com.quanoria.android.apps.tracker.coredatastore

import kotlinx.coroutines.flow.FlowCollector
import app.settings.AppSettings

class PhotoPaceFlowCollector(
    @JvmField val downstream: FlowCollector<Boolean?>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // The suspending emit passes backpressure from downstream straight through to upstream.
        downstream.emit(value.isPhotoPace)
    }
}
