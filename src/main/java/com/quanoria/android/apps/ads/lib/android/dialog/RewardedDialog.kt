/*
 * Asks the user to watch an ad to unlock a feature, with no title, a watch button and a cancel
 * button.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty

import durations.parseDuration

import kotlin.time.DurationUnit

internal class RewardedDialog : BaseDialog() {
    /**
     * The message uses the "duration" argument, parsed and truncated to whole hours, so a value
     * under one hour shows as 0.
     */
    override fun getDialogData(): DialogData {
        return DialogData(
            message = AdvertHelper.appContext.getString(
                R.string.thisFeatureIsLockedWatchAd,
                (this.requireArguments().get("duration") as String)
                    .parseDuration().toLong(DurationUnit.HOURS).toInt()
            ),
            positiveButton = getStringOrEmpty(R.string.watchAdvert),
            neutralButton = getStringOrEmpty(R.string.cancel)
        )
    }
}
