package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onWeightChange] handed to the LoginRoute component.
 */
private class LoginRouteWeightChange(receiver: LoginViewModel) : FunctionReferenceImpl(1, receiver, LoginViewModel::class.java, "onWeightChange", "onWeightChange(I)V", 0), (Int) -> Unit {
    /**
     * Invokes the function with the specified argument.
     *
     * @param p1: The int parameter representing the weight.
     *
     */
    override fun invoke(p1: Int) = (receiver as LoginViewModel).onWeightChange(p1)
}
