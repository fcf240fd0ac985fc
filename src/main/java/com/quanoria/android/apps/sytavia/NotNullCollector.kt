/*
 * Filters a flow of nullable UI values, forwarding only the non-null ones to the wrapped
 * collector.
 */
package com.quanoria.android.apps.sytavia

import app.sytavia.ui.SytaViaUI
import kotlinx.coroutines.flow.FlowCollector

class NotNullCollector(private val downstream: FlowCollector<SytaViaUI>) :
    FlowCollector<SytaViaUI?> {

    override suspend fun emit(value: SytaViaUI?) {
        value?.let { downstream.emit(it) }
    }

}
