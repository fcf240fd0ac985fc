/*
 * A one-argument callable bound to an IntroViewModel receiver; each invocation launches a
 * coroutine in its viewModelScope that saves the string as the rescue number through preferences
 * cast to TrackerDataStore, returning before the save finishes.
 */
package com.quanoria.android.apps.intro

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class IntroRescueNumberReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    IntroViewModel::class.java,
    "setRescueNumber",
    "setRescueNumber(Ljava/lang/String;)V",
    0,
), (String) -> Any? {
    override operator fun invoke(number: String) {
        val viewModel = receiver as IntroViewModel
        viewModel.viewModelScope.launch {
            (viewModel.preferences as TrackerDataStore).saveRescueNumber(number)
        }
    }
}
