package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.map.RouteMap
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundIconButton
import com.selletra.screenshot.ScreenshotBox
import com.selletra.screenshot.rememberScreenshotState
import icons.AppIcons
import kotlinx.coroutines.launch
import ui.activity.ActivityDetailsUI
import com.selletra.screenshot.ScreenshotState
import kotlinx.coroutines.delay

private suspend fun captureScreenshot(
    screenshotState: ScreenshotState,
    hideMapButtons: MutableState<Boolean>,
    onMapScreenshotReceiver: (Bitmap, Boolean) -> Unit,
) {
    // Buttons are hidden first so they are absent from the capture; the short delays give
    // recomposition time before and after the capture call.
    hideMapButtons.value = true
    delay(50)
    screenshotState.capture()
    delay(50)
    hideMapButtons.value = false
    delay(150)
    // Null when no capture has been produced yet; the receiver is then skipped.
    val bitmap = screenshotState.bitmap
    bitmap?.let {
        onMapScreenshotReceiver(it, true)
    }
}

private suspend fun captureScreenshotEvery2Seconds(
    screenshotState: ScreenshotState,
    hideMapButtons: MutableState<Boolean>,
    onMapScreenshotReceiver: (Bitmap, Boolean) -> Unit,
) {
    // The two-second wait comes before the capture, and the receiver flag is false, unlike the
    // one-off capture.
    delay(2000)
    hideMapButtons.value = true
    delay(50)
    screenshotState.capture()
    delay(50)
    hideMapButtons.value = false
    delay(150)
    val bitmap = screenshotState.bitmap
    bitmap?.let {
        onMapScreenshotReceiver(it, false)
    }
}

/**
 * The trip's map with a screenshot button over it. The button takes a picture of the map (without
 * the button) and hands it to [onMapScreenshotReceiver] as a manual picture (true); a trip that has
 * no preview yet is pictured once by itself, two seconds after the map shows (false). The map's
 * download button (hidden with the screenshot button) offers the trip's area offline, or the
 * premium offer ([onGoToPremium]) without a subscription.
 */
@Composable
fun ActivityMapData(
    activity: ActivityDetailsUI,
    onMapScreenshotReceiver: (Bitmap, Boolean) -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val screenshotState = rememberScreenshotState()
    val hideMapButtons = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        ScreenshotBox(Modifier.fillMaxSize(), screenshotState) {
            RouteMap(activity.mapRouteData, null, Modifier.fillMaxSize(), activity.name,
                activity.id.toString().takeIf { !hideMapButtons.value }, onGoToPremium)
        }
        if (!hideMapButtons.value) {
            RoundIconButton(
                AppIcons.screenshot,
                { scope.launch { captureScreenshot(screenshotState, hideMapButtons, onMapScreenshotReceiver) } },
                Modifier.align(Alignment.TopStart).padding(24.dp).size(42.dp),
            )
        }
    }
    if (!activity.hasPreview) {
        LaunchedEffect(activity.id) {
            captureScreenshotEvery2Seconds(screenshotState, hideMapButtons, onMapScreenshotReceiver)
        }
    }
}
