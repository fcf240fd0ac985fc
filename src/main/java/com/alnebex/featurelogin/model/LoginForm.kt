/*
 * Mutable login form fields. validate recomputes both error flags from the current text and sets
 * wasValidation, which nothing here resets afterwards.
 */
package com.alnebex.featurelogin.model

import android.text.TextUtils
import android.util.Patterns

/**
 * The email login form: its two fields, their error flags and whether it was validated once.
 */
data class LoginForm(
    var email: String = "",
    var isEmailError: Boolean = false,
    var password: String = "",
    var isPasswordError: Boolean = false,
    var wasValidation: Boolean = false
) {
    /**
     * Checks both fields like the register form does (email pattern, non-empty password), sets
     * their error flags and marks the form as validated.
     */
    fun validate(): Boolean {
        isEmailError = TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        isPasswordError = password.isEmpty()
        wasValidation = true
        return !isEmailError && !isPasswordError
    }

    // Like the register form, never equal, so each emit of the same object reaches the screen.
    override fun equals(other: Any?): Boolean = false

    /**
     * Hashes by identity, since no two forms ever compare equal by their fields.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
}
