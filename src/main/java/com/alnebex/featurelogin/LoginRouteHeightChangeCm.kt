package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onHeightChangeCm] handed to the LoginRoute component.
 */
private class LoginRouteHeightChangeCm(receiver: LoginViewModel) : FunctionReferenceImpl(1, receiver, LoginViewModel::class.java, "onHeightChangeCm", "onHeightChangeCm(I)V", 0), (Int) -> Unit {
    /**
     * Invokes the function with the specified argument.
     *
     * @param p1: The int parameter representing the height change in centimeters.
     *
     */
    override fun invoke(p1: Int) = (receiver as LoginViewModel).onHeightChangeCm(p1)
}
