package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onHeightChangeFtIn] handed to the LoginRoute component.
 */
private class LoginRouteHeightChangeFtIn(receiver: LoginViewModel) : FunctionReferenceImpl(2, receiver, LoginViewModel::class.java, "onHeightChangeFtIn", "onHeightChangeFtIn(II)V", 0), (Int, Int) -> Unit {
    /**
     * Invokes the function with the specified arguments.
     *
     * @param p1: The first integer parameter representing the height in feet.
     *
     * @param p2: The second integer parameter representing the height in inches.
     *
     */
    override fun invoke(p1: Int, p2: Int) = (receiver as LoginViewModel).onHeightChangeFtIn(p1, p2)
}
