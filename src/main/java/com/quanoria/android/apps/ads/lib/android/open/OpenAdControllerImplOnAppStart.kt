package com.quanoria.android.apps.ads.lib.android.open

import helper.ActivityWindowHelper
import model.AdDismissedResult
import model.AdFailure
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.quanoria.android.apps.ads.lib.android.data.AdFormat

internal class OpenAdControllerImplOnAppStart(
    private val controller: OpenAdControllerImpl,
    private val activity: FragmentActivity
) {
    suspend fun onAppStart() {
        // Waits until the activity is at least started.
        activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) { }
        // Records the start time and clears the freeze count before showing, so the count toward
        // the next open ad starts from zero.
        controller.openKeyCache.edit {
            it.lastAppStart = System.currentTimeMillis()
            it.freezes = 0
        }
        val isOpenAvailable = controller.adController.showAd(activity)
        isOpenAvailable.onSuccess {
            ActivityWindowHelper.post(AdDismissedResult(AdFormat.OpenAd, it))
        }
        // A failed show is posted as an AdFailure instead of being thrown to the caller.
        isOpenAvailable.exceptionOrNull()?.let { ActivityWindowHelper.post(
            AdFailure(AdFormat.OpenAd, it)
        ) }
    }
}
