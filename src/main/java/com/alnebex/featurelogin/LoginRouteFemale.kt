package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onFemale] handed to the LoginRoute component.
 */
private class LoginRouteFemale(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "onFemale", "onFemale()V", 0), () -> Unit {
    /**
     * Invokes the function with no arguments.
     */
    override fun invoke() = (receiver as LoginViewModel).onFemale()
}
