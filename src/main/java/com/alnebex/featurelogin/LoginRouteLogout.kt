package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onLogout] handed to the LoginRoute component.
 */
private class LoginRouteLogout(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "onLogout", "onLogout()V", 0), () -> Unit {
    /**
     *
     * Invokes the function with no arguments; the view model logs the action and logs the user out.
     *
     */
    override fun invoke() = (receiver as LoginViewModel).onLogout()
}
