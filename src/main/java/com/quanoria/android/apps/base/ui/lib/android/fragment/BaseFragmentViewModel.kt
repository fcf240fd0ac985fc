/*
 * Binds a BaseViewModel to the fragment's view lifecycle. It mirrors the started and stopped state
 * into viewModel.isStarted and collects the view model's action flows into dialogs, messages and
 * intents while the view is started. Subclasses hook setup and teardown through onInitialize and
 * onCleanup, because the lifecycle overrides here are final.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.util.showInfoMessage
import com.quanoria.android.apps.base.ui.lib.android.util.showSuccessMessage
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragmentViewModel<T : BaseViewModel> : BaseFragment() {

    abstract val viewModel: T

    final override fun onDestroyView() {
        // Any exception from onCleanup is caught and dropped, so super.onDestroyView and its
        // orientation reset still run.
        runCatching(::onCleanup)
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        // isStarted stays true only between onStart and the matching onStop.
        viewModel.isStarted.value = true
    }

    final override fun onStop() {
        super.onStop()
        viewModel.isStarted.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pair's first and second values become the error dialog's two arguments.
        viewModel.eventActions.collectFlow { pair ->
            showFragmentErrorDialog(pair.first, pair.second)
        }
        viewModel.messageActions.collectFlow { message ->
            showSuccessMessage(message)
        }
        viewModel.resultActions.collectFlow { result ->
            showInfoMessage(result)
        }
        viewModel.errorActions.collectFlow { intent ->
            startIntentFromFragment(intent)
        }
        viewModel.loadingFlow.collectFlow { isLoading ->
            if (isLoading) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // The collectors are already launched here but only begin collecting once the view reaches
        // STARTED.
        onInitialize(savedInstanceState)
        // A loadCounter count of 0 or less calls onClearState after onInitialize; a count of 1
        // keeps the current state.
        if (viewModel.loadCounter.count <= 0) {
            viewModel.onClearState()
        }
    }

    open fun onInitialize(savedInstanceState: Bundle?) = Unit

    open fun onCleanup() = Unit

    fun <T> Flow<T>.collectFlow(
        action: suspend (T) -> Unit,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on each stop and restarted on each start; collectLatest
            // cancels an unfinished action when a newer value arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLatest(action)
            }
        }
    }

}
