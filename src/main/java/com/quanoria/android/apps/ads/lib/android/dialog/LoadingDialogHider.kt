/*
 * Hides the loading dialog tagged "AdLoader" once the activity is at least started, waiting until
 * then; if the activity is destroyed first, the coroutine is cancelled and nothing is hidden.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog

import kotlinx.coroutines.launch

internal object LoadingDialogHider {
    fun hideLoader(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            activity.lifecycle.withStarted {
                LoadingDialog.hide(activity, "AdLoader")
            }
        }
    }
}
