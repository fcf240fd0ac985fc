/*
 * Shows an error with an OK button and a button for reporting the error. The throwable to report
 * is held in the companion's shared error field, which must be set before the dialog is used.
 * Pressing the report button logs an analytics event and then sends the user's error data from the
 * hosting activity.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import analytics.Analytics
import analytics.logEvent
import android.os.Bundle
import com.quanoria.android.apps.base.ui.lib.android.R as AppResources
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty
import com.quanoria.android.apps.base.ui.lib.android.util.sendErrorUserDataIntent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class ErrorDialog : BaseDialog() {
    override fun getDialogData() = requireArguments().run {
        DialogData(
            title = get("title") as String,
            message = get("message") as String,
            positiveButton = getStringOrEmpty(AppResources.string.ok),
            neutralButton = getStringOrEmpty(AppResources.string.reportError)
        )
    }

    @Suppress("KotlinConstantConditions")
    override fun prepareResultBundle(action: Action): Bundle {
        val activity = activity
        if (action == Action.Neutral && activity != null) {
            // Takes the current error now, so the delayed send uses the value present at the
            // click.
            val error = error
            Analytics.Companion.logEvent("ReportErrorClick")
            // Runs in the activity's lifecycle scope and waits half a second, then waits until the
            // activity is at least started before sending.
            activity.lifecycleScope.launch {
                delay(0.5.seconds)
                activity.lifecycle.withStarted {
                    activity.sendErrorUserDataIntent(error)
                }
            }
        }
        // The result bundle comes from the base dialog for every action.
        return super.prepareResultBundle(action)
    }

    companion object {
        var error: Throwable? = null
    }
}
