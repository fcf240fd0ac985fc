/*
 * Copies each emitted string list into a new Compose SnapshotStateList and forwards it, so
 * downstream gets a fresh observable list for every emission.
 */
package com.quanoria.android.apps.settings.bluetooth

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

class ActivityTypeFlowCollector(
    private val collector: FlowCollector<SnapshotStateList<String>>,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        collector.emit(
            SnapshotStateList<String>()
                .apply {
                    clear()
                    addAll(value)
                }
        )
    }
}
