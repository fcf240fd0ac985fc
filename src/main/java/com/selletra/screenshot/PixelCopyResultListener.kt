/*
 * Turns the completion code of a PixelCopy request into one result object passed to callback. On
 * success, the bitmap given at construction is wrapped in ActivityTypeFlowCollector. Each failure
 * code instead wraps an Exception describing that failure in SettingsActionLambda.
 */
package com.selletra.screenshot

import android.graphics.Bitmap
import android.view.PixelCopy

class PixelCopyResultListener(
    private val callback: (Any) -> Unit,
    private val bitmap: Bitmap
) : PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Every branch invokes callback exactly once, so the caller receives one result for each
     * completion.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        when (copyResult) {
            PixelCopy.SUCCESS -> {
                callback.invoke(ActivityTypeFlowCollector(bitmap))
            }

            PixelCopy.ERROR_DESTINATION_INVALID -> {
                callback.invoke(SettingsActionLambda(Exception("The destination isn't a valid copy target. If the destination is a bitmap this can occur if the bitmap is too large for the hardware to copy to. It can also occur if the destination has been destroyed")))
            }

            PixelCopy.ERROR_SOURCE_INVALID -> {
                callback.invoke(SettingsActionLambda(Exception("It is not possible to copy from the source. This can happen if the source is hardware-protected or destroyed.")))
            }

            PixelCopy.ERROR_SOURCE_NO_DATA -> {
                callback.invoke(SettingsActionLambda(Exception("The source has nothing to copy from. When the source is a Surface this means that no buffers have been queued yet. Wait for the source to produce a frame and try again.")))
            }

            PixelCopy.ERROR_TIMEOUT -> {
                callback.invoke(SettingsActionLambda(Exception("A timeout occurred while trying to acquire a buffer from the source to copy from.")))
            }

            else -> {
                // Any code not matched above lands here, so the callback still fires for it.
                callback.invoke(SettingsActionLambda(Exception("The pixel copy request failed with an unknown error.")))
            }
        }
    }

}
