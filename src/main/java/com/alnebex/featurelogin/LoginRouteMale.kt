package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onMale] handed to the LoginRoute component.
 */
private class LoginRouteMale(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "onMale", "onMale()V", 0), () -> Unit {
    /**
     * Invokes the function with no arguments.
     */
    override fun invoke() = (receiver as LoginViewModel).onMale()
}
