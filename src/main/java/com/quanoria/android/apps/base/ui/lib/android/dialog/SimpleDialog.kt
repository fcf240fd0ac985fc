/*
 * Shows a title and a message with a single OK button.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import com.quanoria.android.apps.base.ui.lib.android.R as AppResources
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty

internal class SimpleDialog : BaseDialog() {
    /**
     * Both "title" and "message" must be Strings in the arguments or the casts throw.
     */
    override fun getDialogData() = requireArguments().run {
        DialogData(
            title = get("title") as String,
            message = get("message") as String,
            positiveButton = getStringOrEmpty(AppResources.string.ok),
        )
    }
}
