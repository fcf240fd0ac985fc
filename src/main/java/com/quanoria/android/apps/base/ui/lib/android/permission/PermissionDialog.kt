/*
 * Shows a permission explanation whose message comes from the caller's "messageKey" argument, with
 * allow and no-thanks buttons.
 */
package com.quanoria.android.apps.base.ui.lib.android.permission

import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty

class PermissionDialog : BaseDialog() {
    /**
     * Throws if the arguments or the messageKey entry are missing.
     */
    override fun getDialogData() = DialogData(
        title = getStringOrEmpty(R.string.infoRaw),
        message = requireArguments().get("messageKey") as String,
        positiveButton = getStringOrEmpty(R.string.allow),
        neutralButton = getStringOrEmpty(R.string.noThanks),
    )
}
