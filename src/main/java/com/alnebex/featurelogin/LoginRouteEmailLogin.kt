package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.emailLogin] handed to the LoginRoute component.
 */
private class LoginRouteEmailLogin(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "emailLogin", "emailLogin()V", 0), () -> Unit {
    /**
     * Invoke the function with no arguments.
     */
    override fun invoke() = (receiver as LoginViewModel).emailLogin()
}
