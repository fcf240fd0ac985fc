package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.R as AppResources

internal class LoadingDialog : BaseDialog() {
    override fun onResume() {
        super.onResume()
        // A tag absent from shownTags means the loading ended while this dialog was not resumed,
        // so it closes itself.
        if (!shownTags.contains(dialogKey)) dismissSafely()
    }

    override fun getDialogData() = DialogData(
        layoutRes = AppResources.layout.base_loading_dialog
    )

    override fun createCustomView(activity: FragmentActivity): View? = super.createCustomView(activity)?.apply {
        findViewById<TextView?>(AppResources.id.loadingText)?.text = arguments?.getString("text")
    }

    companion object {
        /**
         * Holds the keys of loading dialogs that should still be visible, shared across all
         * instances.
         */
        val shownTags = LinkedHashSet<String>()
    }
}
