package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.selletra.screenshot.h_2
import kotlinx.coroutines.delay

private suspend fun captureScreenshot(
    screenshotState: h_2,
    hideMapButtons: MutableState<Boolean>,
    onMapScreenshotReceiver: (Bitmap, Boolean) -> Unit,
) {
    // Buttons are hidden first so they are absent from the capture; the short delays give
    // recomposition time before and after the capture call.
    hideMapButtons.value = true
    delay(50)
    screenshotState.d?.invoke()
    delay(50)
    hideMapButtons.value = false
    delay(150)
    // Null when no capture has been produced yet; the receiver is then skipped.
    val bitmap = screenshotState.c.value as Bitmap?
    bitmap?.let {
        onMapScreenshotReceiver(it, true)
    }
}

private suspend fun captureScreenshotEvery2Seconds(
    screenshotState: h_2,
    hideMapButtons: MutableState<Boolean>,
    onMapScreenshotReceiver: (Bitmap, Boolean) -> Unit,
) {
    // The two-second wait comes before the capture, and the receiver flag is false, unlike the
    // one-off capture.
    delay(2000)
    hideMapButtons.value = true
    delay(50)
    screenshotState.d?.invoke()
    delay(50)
    hideMapButtons.value = false
    delay(150)
    val bitmap = screenshotState.c.value as Bitmap?
    bitmap?.let {
        onMapScreenshotReceiver(it, false)
    }
}
