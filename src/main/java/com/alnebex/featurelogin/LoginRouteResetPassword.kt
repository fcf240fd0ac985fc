package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onResetPassword] handed to the LoginRoute component.
 */
private class LoginRouteResetPassword(receiver: LoginViewModel) : FunctionReferenceImpl(1, receiver, LoginViewModel::class.java, "onResetPassword", "onResetPassword(Ljava/lang/String;)V", 0), (String) -> Unit {
    /**
     * Forwards the input to [LoginViewModel.onResetPassword], which starts the reset for a valid
     * e-mail address and shows an error for any other non-empty input.
     *
     * @param p1: The string parameter representing the string input.
     *
     */
    override fun invoke(p1: String) = (receiver as LoginViewModel).onResetPassword(p1)
}
