package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onRequestAccountDelete] handed to the LoginRoute component.
 */
private class LoginRouteRequestAccountDelete(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "onRequestAccountDelete", "onRequestAccountDelete()V", 0), () -> Unit {
    /**
     * Invokes the function with no arguments; the view model logs the request and starts the deletion.
     */
    override fun invoke() = (receiver as LoginViewModel).onRequestAccountDelete()
}
