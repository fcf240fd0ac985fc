/*
 * Takes map screenshots for the details view model and logs manual ones (true) as preview updates.
 * With content showing, the bitmap and trip go to onScreenshot on Dispatchers.Default.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ScreenshotCallback(private val receiver: ActivityDetailsViewModel) : (Bitmap, Boolean) -> Unit {
    override fun invoke(p0: Bitmap, p1: Boolean) {
        if (p1) {
            AnalyticsTracker.MapEvents.ActionUpdateActivityPreview.logEvent()
        }
        val state = receiver.activityDetailsUiStateStream.value
        // A screenshot that arrives while there is no Content state is dropped.
        if (state is Content) {
            val trip = state.data.domain
            receiver.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                receiver.onScreenshot(p0, trip, p1)
            }
        }
    }

}
