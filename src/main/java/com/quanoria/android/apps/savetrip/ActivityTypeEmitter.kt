package com.quanoria.android.apps.savetrip

import com.quanoria.android.apps.tracker.coremodel.ActivityType

/**
 * Internal helper: отправляет выбранный тип активности в [SaveTripViewModel.currentLogFlow].
 */
internal class ActivityTypeEmitter(private val viewModel: SaveTripViewModel, private val activityType: ActivityType) {
    suspend fun run() {
        // Suspends until the flow accepts the value, so the caller waits on its buffer or its
        // subscribers.
        viewModel.currentLogFlow.emit(activityType)
    }
}
