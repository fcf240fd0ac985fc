/*
 * Connects a sheet fragment to a view model of type T, turning each value emitted by the view
 * model's flows into an error dialog, a message, a started intent or closing of the sheet.
 * Collection goes through mCollectLatest, so it is tied to the view lifecycle. onStart and onStop
 * mirror the sheet's started state into loadingState.
 */
package com.quanoria.android.apps.base.ui.lib.android.sheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.util.showInfoMessage
import com.quanoria.android.apps.base.ui.lib.android.util.showSuccessMessage
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseSheetViewModel<T : BaseViewModel> : BaseSheet() {

    abstract fun getViewModel(): T

    override fun onDestroyView() {
        runCatching {
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set to true while the sheet is started; onStop sets it back to false.
        getViewModel().loadingState.value = true
    }

    override fun onStop() {
        super.onStop()
        getViewModel().loadingState.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().eventActions.mCollectLatest {
            // The pair's first and second values become the dialog's two arguments.
            showFragmentErrorDialog(it.first, it.second)
        }

        getViewModel().messageActions.mCollectLatest {
            showSuccessMessage(it)
        }

        getViewModel().resultActions.mCollectLatest {
            showInfoMessage(it)
        }

        getViewModel().errorActions.mCollectLatest {
            startIntentFromFragment(it)
        }

        getViewModel().loadingFlow.mCollectLatest {
            if (it) {
                // Close the sheet through the activity's back press handling
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // Calls initialize only when count is zero or negative; for example, a count of 1 skips
        // it, and nothing here calls it later.
        if (getViewModel().loadingDelayer.count <= 0) {
            getViewModel().initialize()
        }
    }

    /**
     * collectLatest cancels an action that is still running when a newer value arrives, and
     * repeatOnLifecycle stops collecting on stop and restarts on start. It must be called once the
     * view exists, because viewLifecycleOwner is unavailable before then.
     */
    fun <V> Flow<V>.mCollectLatest(action: suspend (V) -> Unit) {
        // Collect only while the view lifecycle is at least STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@mCollectLatest.collectLatest(action)
            }
        }
    }
}
