package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import bb.d_2
import kotlinx.coroutines.launch

private class ScreenshotCallback(private val receiver: ActivityDetailsViewModel) : (Bitmap, Boolean) -> Unit {
    override fun invoke(p0: Bitmap, p1: Boolean) {
        // Only captures flagged true are logged as preview updates; periodic captures are not.
        if (p1) {
            AnalyticsTracker.MapEvents.ActionUpdateActivityPreview.logEvent()
        }
        val state = receiver.activityDetailsUiStateStream.value
        // Screenshots that arrive while the screen is not showing Content are dropped.
        if (state is Content) {
            val trip = state.trip.trip
            receiver.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                onScreenshotUpdate(receiver, p0, trip, p1)
            }
        }
    }

}
