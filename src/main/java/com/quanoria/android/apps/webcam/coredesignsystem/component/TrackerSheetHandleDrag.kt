package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspends and handles drag gestures on a tracker sheet handle, invoking callbacks for drag events.
 *
 * @param onDragStopped - callback function to invoke when a drag gesture ends or is canceled
 * @param onDrag - callback function to invoke during a drag gesture, providing the vertical drag amount
 */
suspend fun PointerInputScope.trackerSheetHandleDrag(
    onDragStopped: () -> Unit,
    onDrag: (Float) -> Unit,
) = detectVerticalDragGestures(
    onDragStart = { },
    onDragEnd = { onDragStopped() },
    onDragCancel = { onDragStopped() },
    onVerticalDrag = { _, i -> onDrag(i) }
)
