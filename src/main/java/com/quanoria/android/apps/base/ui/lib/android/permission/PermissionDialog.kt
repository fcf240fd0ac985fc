package com.quanoria.android.apps.base.ui.lib.android.permission

import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty

class PermissionDialog : BaseDialog() {
    /**
     * Needs a "messageKey" String argument; without it the dialog fails on creation.
     */
    override fun getDialogData() = DialogData(
        title = getStringOrEmpty(this, R.string.infoRaw),
        message = requireArguments().get("messageKey") as String,
        positiveButton = getStringOrEmpty(this, R.string.allow),
        neutralButton = getStringOrEmpty(this, R.string.noThanks),
    )
}
