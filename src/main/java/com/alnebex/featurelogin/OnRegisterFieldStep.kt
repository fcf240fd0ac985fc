package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.RegisterField

/**
 * Handles user input updates for the registration form.
 *
 * This function updates the corresponding field in [loginForm]
 * based on the provided [RegisterField] and [text].
 *
 * If validation is already active, it re-validates the form.
 * Finally, it emits the updated [loginForm] to [loginFormFlow]
 * so that the UI can react accordingly.
 *
 * ### Supported fields:
 * - Name
 * - Surname
 * - Email
 * - Password
 * - Confirm Password
 */
internal suspend fun LoginViewModel.onRegisterFieldStep(field: RegisterField, text: String) {
    // The when is exhaustive over RegisterField, so adding a field requires a branch here.
    when (field) {
        RegisterField.NAME -> loginForm.name = text
        RegisterField.SURNAME -> loginForm.surname = text
        RegisterField.EMAIL -> loginForm.email = text
        RegisterField.PASSWORD -> loginForm.password = text
        RegisterField.CONFIRM_PASSWORD -> loginForm.confirmPassword = text
    }
    // Revalidation runs only after the first submit attempt has set wasValidation.
    if (loginForm.wasValidation) {
        loginForm.validate()
    }
    // The form is emitted even when validation did not run.
    loginFormFlow.emit(loginForm)
}
