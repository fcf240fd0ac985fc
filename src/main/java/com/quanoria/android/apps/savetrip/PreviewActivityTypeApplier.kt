package com.quanoria.android.apps.savetrip

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import preview.ActivityPreviewState

/**
 * Internal helper: обновляет тип активности в превью, если он задан.
 */
internal class PreviewActivityTypeApplier {
    suspend fun apply(
        preview: ActivityPreviewState,
        type: ActivityType?
    ): ActivityPreviewState {
        // A null type leaves the current activity type unchanged; the same instance is returned
        // either way.
        if (type != null) {
            preview.activityType=type
        }
        return preview
    }
}
