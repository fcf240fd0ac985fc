/*
 * Shows a reward confirmation with only an OK button; its message is taken as is from the
 * "message" argument, which SuccessRewardDialogs fills in.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty

internal class SuccessRewardDialog : BaseDialog() {
    override fun getDialogData(): DialogData {
        return DialogData(
            title = getStringOrEmpty(R.string.reward),
            message = this.requireArguments()["message"] as String,
            positiveButton = getStringOrEmpty(R.string.ok)
        )
    }
}
