/*
 * Sets the name on the given preview state in place and returns that same object, so callers get
 * the changed instance.
 */
package com.quanoria.android.apps.savetrip

import preview.ActivityPreviewState

/**
 * Internal helper: обновляет поле name в превью.
 */
internal class PreviewNameApplier {
    suspend fun apply(
        preview: ActivityPreviewState,
        name: String
    ): ActivityPreviewState {
        preview.name = name
        println("=========== onsetname22222 $name")
        return preview
    }
}
