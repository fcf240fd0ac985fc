/*
 * Shows a spinner dialog with text, keyed by a tag. The companion's shownTags set is shared by all
 * instances and records which tags are meant to be visible. show adds the tag and dismiss removes
 * it, and onResume closes any dialog whose key was removed in the meantime.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.R as AppResources

internal class LoadingDialog : BaseDialog() {
    override fun onResume() {
        super.onResume()
        // A dialog resumed after its tag was dismissed, for example one restored by the fragment
        // manager, closes itself.
        if (!shownTags.contains(dialogKey)) dismissSafely()
    }

    override fun getDialogData() = DialogData(
        viewId = AppResources.layout.base_loading_dialog
    )

    override fun createCustomView(activity: FragmentActivity): View? = super.createCustomView(activity)?.apply {
        findViewById<TextView?>(AppResources.id.loadingText)?.text = arguments?.getString("text")
    }

    companion object {
        val shownTags = LinkedHashSet<String>()

        /** Shows the loading dialog under tag (once per tag) with text under the spinner. */
        fun show(activity: FragmentActivity, tag: String, text: String) {
            // A second show for the same tag returns here, so the first call's text stays.
            if (!shownTags.add(tag)) return
            val fragmentManager = activity.supportFragmentManager
            // An existing fragment under the tag is reused instead of adding a new one.
            val dialog = fragmentManager.findFragmentByTag(tag) as LoadingDialog?
                ?: LoadingDialog().apply { arguments = bundleOf("text" to text) }
            dialog.showWhenStarted(fragmentManager, activity, tag)
        }

        fun dismiss(activity: FragmentActivity, tag: String) {
            shownTags.remove(tag)
            (activity.supportFragmentManager.findFragmentByTag(tag) as LoadingDialog?)?.dismissSafely()
        }

        fun hide(activity: FragmentActivity, tag: String) = dismiss(activity, tag)
    }
}
