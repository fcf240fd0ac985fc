package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onConfirm] handed to the LoginRoute component.
 */
private class LoginRouteConfirm(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "onConfirm", "onConfirm()V", 0), () -> Unit {
    /**
     * Invokes the function with no arguments; nothing is confirmed unless the current state shows content.
     */
    override fun invoke() = (receiver as LoginViewModel).onConfirm()
}
