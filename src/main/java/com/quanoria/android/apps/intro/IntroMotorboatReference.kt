/*
 * A one-argument callable bound to an IntroViewModel receiver; each invocation casts the receiver
 * and launches a coroutine in its viewModelScope that emits the given Boolean to isBusy.
 */
package com.quanoria.android.apps.intro

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class IntroMotorboatReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    IntroViewModel::class.java,
    "onIsMotorboat",
    "onIsMotorboat(Z)V",
    0,
), (Boolean) -> Any? {
    override operator fun invoke(isMotorboat: Boolean) {
        val viewModel = receiver as IntroViewModel
        viewModel.viewModelScope.launch {
            viewModel.isBusy.emit(isMotorboat)
        }
    }
}
