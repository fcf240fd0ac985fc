/*
 * Shows a notice that ads will be reduced for a period given in whole hours. A progress bar fills
 * over five seconds, then the dialog closes itself. getDialogData supplies the text and layout,
 * and createCustomView inflates that layout through the base class. It then starts the countdown,
 * which ends by setting the selected action and dismissing.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty
import com.google.android.material.progressindicator.LinearProgressIndicator

import durations.parseDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal class CountdownDialog : BaseDialog() {
    private val totalDuration = 5.seconds
    private val tickInterval = 10.milliseconds

    /**
     * Reads the "duration" argument as a string, parses it and truncates it to whole hours, so 90
     * minutes shows as 1; a missing or non-string argument fails the cast.
     */
    override fun getDialogData(): DialogData {
        return DialogData(
            title = getStringOrEmpty(R.string.reduceNumberOfAds),
            message = AdvertHelper.appContext.getString(
                R.string.reduceNumberOfAdsDesc,
                (this.requireArguments().get("duration") as String)
                    .parseDuration().toLong(DurationUnit.HOURS).toInt()
            ),
            positiveButton = getStringOrEmpty(R.string.ok),
            viewId = R.layout.ads_lib_countdown_dialog
        )
    }

    override fun createCustomView(activity: FragmentActivity): View? {
        return super.createCustomView(activity)?.also { view ->
            val progressBar = view.requireViewById<LinearProgressIndicator>(R.id.progressBar)
            // Runs in the dialog's lifecycle scope, so destroying the dialog first cancels both
            // the countdown and the dismiss.
            lifecycleScope.launch {
                progressBar.max = totalDuration.inWholeMilliseconds.toInt()
                var timeElapsed = Duration.ZERO
                // Counts ticks rather than reading a clock: 5000 ms in 10 ms steps is 500 updates,
                // each at least 10 ms apart, so the bar reaches its max of 5000 on the last one.
                while (timeElapsed < totalDuration) {
                    delay(tickInterval)
                    timeElapsed += tickInterval
                    progressBar.setProgressCompat(
                        timeElapsed.inWholeMilliseconds.toInt(),
                        true
                    )
                }
                selectedAction = Action.Other
                dismissSafely()
            }
        }
    }
}
