package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginField

/**
 * Updates the provided [registerForm] with the given [text] based on the specified [field].
 *
 * If the form's [wasValidation] flag is set to true, triggers form validation.
 *
 * After updating and possibly validating, emits the updated [registerForm] to [registerFormFlow].
 *
 * @param field The field to update.
 * @param text The new text value to assign to the field.
 */
internal suspend fun LoginViewModel.onLoginFieldStep(field: LoginField, text: String) {
    // The when is exhaustive over LoginField, so adding a field requires a branch here.
    when (field) {
        LoginField.EMAIL -> registerForm.email = text
        LoginField.PASSWORD -> registerForm.password = text
    }
    // Revalidation runs only after the first submit, so errors do not appear while the user is
    // still typing.
    if (registerForm.wasValidation)
        registerForm.validate()
    // The form is emitted even when validation did not run, so the UI always shows the new text.
    registerFormFlow.emit(registerForm)
}
