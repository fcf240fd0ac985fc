/*
 * Holds the mutable register form with one error flag per checked field. validate sets those flags
 * and wasValidation in a single pass over the input.
 */
package com.alnebex.featurelogin.model

import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import com.quanoria.android.apps.tracker.coremodel.user.Gender

data class RegisterFormUI(
    var gender: Gender? = null,
    var imageUri: Uri? = null,
    var name: String? = null,
    var isNameError: Boolean = false,
    var surname: String? = null,
    var email: String? = null,
    var isEmailError: Boolean = false,
    var password: String? = null,
    var isPasswordError: Boolean = false,
    var confirmPassword: String? = null,
    var isConfirmPasswordError: Boolean = false,
    var wasValidation: Boolean = false
) {
    fun validate(): Boolean {
        var isValid = true
        if (name.isNullOrEmpty()) {
            isNameError = true
            isValid = false
        } else {
            isNameError = false
        }
        // The email must be non-null and non-empty, and Patterns.EMAIL_ADDRESS must match the
        // whole string.
        if (email == null || TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            isEmailError = true
            isValid = false
        } else {
            isEmailError = false
        }
        if (password.isNullOrEmpty()) {
            isPasswordError = true
            isValid = false
        } else {
            isPasswordError = false
        }
        if (confirmPassword.isNullOrEmpty()) {
            isConfirmPasswordError = true
            isValid = false
        } else {
            // The comparison is reached only with a non-empty confirmPassword, because an empty
            // one sets the flag before this point.
            if (password != confirmPassword) {
                isConfirmPasswordError = true
                isValid = false
            } else {
                isConfirmPasswordError = false
            }
        }
        wasValidation = true
        return isValid
    }

    // Nunca es igual a ningún objeto, ni siquiera a sí mismo
    override fun equals(other: Any?): Boolean = false
}

/** The register form under the name the view model and screens use. */
typealias RegisterFormState = RegisterFormUI
