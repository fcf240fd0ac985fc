/*
 * Takes its DialogData from the dialogData argument. requireArguments throws if no arguments
 * exist.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

class ConfirmDialog : BaseDialog() {

    override fun getDialogData(): BaseDialog.DialogData =
        requireArguments()["dialogData"] as BaseDialog.DialogData

}
