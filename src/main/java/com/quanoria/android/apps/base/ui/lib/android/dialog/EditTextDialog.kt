/*
 * Shows a dialog with one text field and returns what the user typed. getDialogData supplies the
 * title and buttons, and createCustomView fills the inflated layout's field, input type and hint
 * from the arguments. When the dialog closes, prepareResultBundle reads the field back and passes
 * "additionalArgs" through unchanged so the caller can match the result.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.R as AppResources
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal class EditTextDialog : BaseDialog() {
    /**
     * "title" must be a String in the arguments or the cast throws; "positiveButtonText" is
     * optional and falls back to the ok string.
     */
    override fun getDialogData() = requireArguments().run {
        DialogData(
            title = get("title") as String,
            positiveButton = getCatching<String>("positiveButtonText") ?: getStringOrEmpty(AppResources.string.ok),
            negativeButton = getStringOrEmpty(AppResources.string.cancel),
            viewId = AppResources.layout.base_edit_text_dialog
        )
    }

    override fun createCustomView(activity: FragmentActivity): View? = super.createCustomView(activity)?.apply {
        val editText: TextInputEditText = requireViewById(AppResources.id.editText)
        editText.setText(requireArguments().getCatching<String>("text"), TextView.BufferType.NORMAL)
        // "inputType" must be present as an Int, otherwise this cast throws.
        editText.inputType = requireArguments().get("inputType") as Int

        val editTextLayout: TextInputLayout = requireViewById(AppResources.id.editTextLayout)
        editTextLayout.hint = requireArguments().get("hint") as String
    }

    /**
     * The text is trimmed, and blank input or a missing dialog gives null, so "  hi " yields "hi"
     * and "   " yields null; "additionalArgs" must be present and non-null.
     */
    @Suppress("KotlinConstantConditions")
    override fun prepareResultBundle(action: Action): Bundle = bundleOf(
        "text" to dialog?.let { dialog ->
            dialog.findViewById<EditText?>(AppResources.id.editText)?.editableText?.toString()?.trim()?.takeIf { it.isNotBlank() }
        },
        "additionalArgs" to (requireArguments().get("additionalArgs") as Any)
    )
}

/** The value under key when it is there and of type T, else null. */
@Suppress("DEPRECATION")
private inline fun <reified T> Bundle.getCatching(key: String): T? = get(key) as? T
