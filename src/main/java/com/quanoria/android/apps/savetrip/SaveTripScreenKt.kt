package com.quanoria.android.apps.savetrip

import android.app.Activity
import android.graphics.Bitmap
import android.content.Context
import androidx.compose.runtime.State
import com.selletra.screenshot.ScreenshotState
import kotlinx.coroutines.delay
import ui.hideKeyboard

/**
 * Does nothing while dismiss is false; only a true value hides the keyboard and then dismisses.
 */
internal suspend fun dismissSaveTrip(dismiss : State<Boolean>, context: Context, onDismiss : () -> Unit){
    if(dismiss.value){
        val activity = context as? Activity
        activity?.hideKeyboard()
        // Gives the keyboard half a second to close before onDismiss runs.
        delay(500)
        onDismiss()
    }
}
internal suspend fun captureScreenshot(screenshotState : ScreenshotState, onScreenshot: (Bitmap) -> Unit){
    // Waits two seconds so the content is laid out before capture.
    delay(2000)
    screenshotState.d?.invoke() //capture
    // Allows 200 ms for the capture to publish its bitmap; a null result skips onScreenshot.
    delay(200)
    val photo = screenshotState.c.value
    if (photo != null)
        onScreenshot(photo)
}
