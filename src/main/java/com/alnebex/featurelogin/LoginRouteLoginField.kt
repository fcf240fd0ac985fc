package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginField
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onLoginField] handed to the LoginRoute component.
 */
private class LoginRouteLoginField(receiver: LoginViewModel) : FunctionReferenceImpl(2, receiver, LoginViewModel::class.java, "onLoginField", "onLoginField(Lcom/alnebex/featurelogin/model/LoginField;Ljava/lang/String;)V", 0), (LoginField, String) -> Unit {
    /**
     * Forwards the provided [LoginField] and [String] values to [LoginViewModel.onLoginField].
     *
     * @param p1 The [LoginField] object, passed as the first parameter.
     *
     * @param p2 The string parameter representing the login value, passed as the second parameter.
     *
     */
    override fun invoke(p1: LoginField, p2: String) = (receiver as LoginViewModel).onLoginField(p1, p2)
}
