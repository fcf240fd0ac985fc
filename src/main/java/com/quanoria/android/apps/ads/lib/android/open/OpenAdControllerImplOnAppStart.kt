/*
 * Shows the open ad at app start. onAppStart waits for the activity to reach STARTED and resets
 * the controller's open key cache. It then asks the ad controller to show the ad and hands an
 * AdDismissedResult or an AdFailure to ActivityWindowHelper. showOnAppStart wraps this call in a
 * DisplayingDataWithPendingResult.
 */
package com.quanoria.android.apps.ads.lib.android.open

import helpers.ActivityWindowHelper
import admodel.AdDismissedResult
import admodel.AdFailure
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.lifecycle.manager.lib.android.DisplayingDataWithPendingResult

internal class OpenAdControllerImplOnAppStart(
    private val controller: OpenAdController,
    private val activity: FragmentActivity
) {
    suspend fun onAppStart() {
        // Waits until the activity is at least started.
        activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) { }
        controller.openKeyCache.reset(null)
        val isOpenAvailable = controller.adController.showAd(activity)
        isOpenAvailable.onSuccess {
            ActivityWindowHelper.handleResult(AdDismissedResult(AdFormat.OpenAd, it))
        }
        // A Result is either a success or a failure, so exactly one of these two handlers runs.
        isOpenAvailable.exceptionOrNull()?.let { ActivityWindowHelper.handleResult(
            AdFailure(AdFormat.OpenAd, it)
        ) }
    }
}

/** The app-start result that shows the open ad once the start-up prompts come to it. */
internal fun OpenAdController.showOnAppStart(activity: FragmentActivity) =
    DisplayingDataWithPendingResult { OpenAdControllerImplOnAppStart(this, activity).onAppStart() }
