// Stand-in for the Compose screenshot library com.selletra.screenshot (not served by Maven Central):
// ScreenshotBox notes where its content sits in the window, and ScreenshotState.capture() draws the
// window's view into a bitmap and keeps the box's part of it. Only the members the app calls.
package com.selletra.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

/** Takes pictures of the content of the [ScreenshotBox] it is given to. */
class ScreenshotState {
    internal var view: View? = null
    internal var bounds: Rect? = null

    /** The last picture taken; null until a capture succeeded. */
    var bitmap: Bitmap? = null
        private set

    /** Draws the box's content into [bitmap]; nothing while the box is not laid out. */
    fun capture() {
        val view = view ?: return
        val bounds = bounds ?: return
        val left = bounds.left.toInt().coerceIn(0, view.width)
        val top = bounds.top.toInt().coerceIn(0, view.height)
        val width = bounds.width.toInt().coerceAtMost(view.width - left)
        val height = bounds.height.toInt().coerceAtMost(view.height - top)
        if (width <= 0 || height <= 0) return
        val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(window))
        bitmap = Bitmap.createBitmap(window, left, top, width, height)
    }
}

@Composable
fun rememberScreenshotState(): ScreenshotState = remember { ScreenshotState() }

/** Shows [content]; [screenshotState] captures what it draws. */
@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit,
) {
    screenshotState.view = LocalView.current
    Box(modifier.onGloballyPositioned { screenshotState.bounds = it.boundsInRoot() }) {
        content()
    }
}
