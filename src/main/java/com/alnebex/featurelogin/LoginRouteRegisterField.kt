package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.RegisterField
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [LoginViewModel.onRegisterField] handed to the LoginRoute component.
 */
private class LoginRouteRegisterField(receiver: LoginViewModel) : FunctionReferenceImpl(2, receiver, LoginViewModel::class.java, "onRegisterField", "onRegisterField(Lcom/alnebex/featurelogin/model/RegisterField;Ljava/lang/String;)V", 0), (RegisterField, String?) -> Unit {
    /**
     * Forwards the given parameters to [LoginViewModel.onRegisterField].
     *
     * @param p1: The [RegisterField] object.
     *
     * @param p2: The field value, may be null.
     *
     */
    override fun invoke(p1: RegisterField, p2: String?) = (receiver as LoginViewModel).onRegisterField(p1, p2)
}
