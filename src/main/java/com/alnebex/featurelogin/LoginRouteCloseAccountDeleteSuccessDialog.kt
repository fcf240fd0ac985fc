package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.closeAccountDeleteSuccessDialog] handed to the LoginRoute component.
 */
private class LoginRouteCloseAccountDeleteSuccessDialog(receiver: LoginViewModel) : FunctionReferenceImpl(0, receiver, LoginViewModel::class.java, "closeAccountDeleteSuccessDialog", "closeAccountDeleteSuccessDialog()V", 0), () -> Unit {
    /**
     * Invokes the function with no arguments.
     */
    override fun invoke() = (receiver as LoginViewModel).closeAccountDeleteSuccessDialog()
}
