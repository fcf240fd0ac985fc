/*
 * Builds a Material alert dialog from the DialogData that each subclass supplies, and reports
 * which choice closed it. Every button and list item routes its click to onClick, which stores the
 * choice in selectedAction. When the dialog is dismissed, onDismiss sends that choice as a
 * fragment result, with the dialog's key as the result key. Arguments must be set before
 * showWhenStarted, because it writes the key into them and dialogKey reads it back.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import analytics.Analytics
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.google.android.material.dialog.MaterialAlertDialogBuilder as InsetAlertDialog
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger

abstract class BaseDialog : DialogFragment(), DialogInterface.OnClickListener {

    /**
     * Stays Other when the dialog closes without a click, for example on a back press or an
     * outside touch.
     */
    protected var selectedAction: Action = Action.Other

    fun showWhenStarted(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        key: String,
    ) {
        // Does nothing while the dialog is already visible and not being removed.
        if (dialog?.isShowing == true && !isRemoving) return

        // If the fragment is already added but not showing, the dialog is logged and dismissed
        // rather than shown a second time.
        if (isAdded) {
            val message = "Dialog $key tries to show but already added"
            Logger.instance.log("halo_base_ui", message)
            dismiss()
            return // ignore
        }

        // requireArguments throws if no arguments bundle was set; the key stored here lets
        // dialogKey work after the fragment is recreated.
        val bundle = requireArguments()
        bundle.putString(DIALOG_KEY_ARG, key)
        arguments = bundle
        // Showing waits until the owner's lifecycle reaches at least STARTED.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.withStarted {
                show(fragmentManager, key)
            }
        }
    }

    final override fun onClick(dialog: DialogInterface?, which: Int) {
        // The button constants are negative and item positions start at zero, so tapping the third
        // list item gives ItemSelected(2).
        selectedAction = when (which) {
            DialogInterface.BUTTON_NEGATIVE -> Action.Negative
            DialogInterface.BUTTON_POSITIVE -> Action.Positive
            DialogInterface.BUTTON_NEUTRAL -> Action.Neutral
            else -> Action.ItemSelected(which)
        }
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs when the fragment is recreated, so the screen view is logged again at
        // that point.
        if (getDialogData().shouldLogScreenView) {
            Analytics.screenViewShown(dialogKey, this)
        }
    }

    @CallSuper
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val action = selectedAction
        // By default the result bundle is the arguments bundle itself, so it also carries the
        // dialog key next to the action.
        val bundle = prepareResultBundle(action).apply { putParcelable(ACTION_ARG, action) }

        val key = dialogKey

        // Listeners registered under this key read the chosen Action with ACTION_ARG.
        parentFragmentManager.setFragmentResult(key, bundle)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so a non-cancelable dialog stays that way after it is
        // recreated.
        if (getDialogData().cancelable.not()) {
            // non-cancelable dialogs ignore outside touches and back presses
            dialog?.setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    // dismisses the dialog, swallowing any exception
    final override fun dismiss() {
        runCatching { super.dismiss() }
    }

    fun dismissSafely() = dismiss()

    fun showDialog(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, key: String) =
        showWhenStarted(fragmentManager, lifecycleOwner, key)

    @CallSuper
    open fun onDialogStarted(dialog: Dialog) {}

    /**
     * Returns the arguments bundle itself, so onDismiss writes the action into the arguments.
     */
    protected open fun prepareResultBundle(action: Action): Bundle = requireArguments()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = InsetAlertDialog(activity)
        val data = getDialogData()

        createCustomView(activity)?.let { builder.setView(it) }
        data.title?.let { builder.setTitle(it) }
        data.message?.let { builder.setMessage(it) }
        data.positiveButton?.let { builder.setPositiveButton(it, this) }
        data.negativeButton?.let { builder.setNegativeButton(it, this) }
        data.neutralButton?.let { builder.setNeutralButton(it, this) }
        data.items?.let { builder.setItems(it.toTypedArray(), this) }

        // onDialogStarted runs only after the fragment's own lifecycle reaches STARTED, and it
        // receives the dialog created here.
        return builder.create()
            .also { dialog ->
                lifecycleScope.launch { lifecycle.withStarted { onDialogStarted(dialog) } }
            }
    }

    open fun createCustomView(activity: FragmentActivity): View? {
        // The layout is inflated without a parent view.
        return getDialogData().viewId?.let { viewId ->
            activity.layoutInflater.inflate(viewId, null)
        }
    }

    protected abstract fun getDialogData(): DialogData

    protected val dialogKey: String
        get() = requireArguments().get(DIALOG_KEY_ARG) as String


    sealed interface Action : Parcelable {
        @Parcelize
        data object Negative : Action, Parcelable

        @Parcelize
        data object Positive : Action, Parcelable

        @Parcelize
        data object Neutral : Action, Parcelable

        @Parcelize
        data object Other : Action, Parcelable

        @Parcelize
        data class ItemSelected(
            val itemPosition: Int,
        ) : Action, Parcelable
    }

    @Parcelize
    data class DialogData(
        val cancelable: Boolean = true,

        val title: String? = null,
        val message: String? = null,
        val positiveButton: String? = null,
        val negativeButton: String? = null,
        val neutralButton: String? = null,
        val items: List<String?>? = null,

        val viewId: Int? = null,

        val shouldLogScreenView: Boolean = true,
    ) : Parcelable


    companion object {
        @Suppress("SpellCheckingInspection")
        private const val DIALOG_KEY_ARG = "baseDialogDialogKey"

        /**
         * Public key for reading the Action from the fragment result bundle.
         */
        const val ACTION_ARG = "baseDialogAction"
    }
}
