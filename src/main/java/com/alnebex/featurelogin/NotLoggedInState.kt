/*
 * Login screen state before sign-in, holding the register and login forms and an isRegister flag.
 */
package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginForm
import com.alnebex.featurelogin.model.RegisterFormState

internal data class NotLoggedInState(
    val isRegister: Boolean,
    val registerForm: RegisterFormState,
    val loginForm: LoginForm
): LoginScreenMarker {
    /**
     * The printed name is NotLoggedIn, not the class name.
     */
    override fun toString(): String =
        "NotLoggedIn(isRegister=$isRegister, registerForm=$registerForm, loginForm=$loginForm)"
}
