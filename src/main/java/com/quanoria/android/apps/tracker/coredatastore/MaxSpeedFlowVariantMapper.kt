/*
 * Forwards the isPhotoMaxSpeed Boolean of every AppSettings it receives to upstream; any other
 * emitted type fails the cast.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class MaxSpeedFlowVariantMapper(
    val upstream: FlowCollector<*>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (upstream as FlowCollector<Boolean>).emit(value = (value as AppSettings).isPhotoMaxSpeed)

    }
}
