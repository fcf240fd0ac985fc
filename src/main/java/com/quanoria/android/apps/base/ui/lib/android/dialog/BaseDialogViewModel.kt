/*
 * Ties a dialog to a view model of type T. loadingState is true while the dialog is started and
 * false after it stops. On dialog start, five flows from fragmentState are each sent to a helper
 * that shows an error dialog, success or info message, starts an intent, or presses back. All
 * collection runs in the dialog's lifecycleScope.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.util.showSuccessMessage
import com.quanoria.android.apps.base.ui.lib.android.util.showInfoMessage
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseDialogViewModel<T : BaseViewModel> : BaseDialog() {

    /**
     * Subclasses must provide this before onStart or onDialogStarted runs, since both read it.
     */
    abstract val fragmentState: T

    // Collects the latest values only while the dialog is at least started.
    fun <V> Flow<V>.mCollectLatest(action: suspend (V) -> Unit) {
        // Each call launches a new coroutine. repeatOnLifecycle stops collecting below STARTED and
        // resumes on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLatest(action)
            }
        }
    }

    final override fun onDestroy() {
        runCatching { }
        super.onDestroy()
    }

    final override fun onStart() {
        super.onStart()
        fragmentState.loadingState.value = true
    }

    final override fun onStop() {
        super.onStop()
        fragmentState.loadingState.value = false
    }

    final override fun onDialogStarted(dialog: Dialog) {
        // Each eventActions pair is split into the two arguments of showFragmentErrorDialog.
        fragmentState.eventActions.mCollectLatest { res -> showFragmentErrorDialog(res.first, res.second) }
        fragmentState.messageActions.mCollectLatest { res -> showSuccessMessage(res) }
        fragmentState.resultActions.mCollectLatest { res -> showInfoMessage(res) }
        fragmentState.errorActions.mCollectLatest { res -> startIntentFromFragment(res) }
        // A true value presses back on the host activity. Nothing happens if the dialog has no
        // activity.
        fragmentState.loadingFlow.mCollectLatest { shouldGoBack ->
            if (shouldGoBack) activity?.onBackPressedDispatcher?.onBackPressed()
        }
        if (fragmentState.loadingDelayer.pendingCount <= 0) {
            fragmentState.onCleared()
        }
    }

}
