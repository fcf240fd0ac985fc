package com.alnebex.featurelogin

import com.telvilor.coreui.R as AppResources
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import com.alnebex.featurelogin.model.RequestBuilder
import result.ErrorResponse

/**
 * Registers a new user with the current registration form data.
 *
 * This suspend function:
 * - Validates the [loginForm]. If invalid, emits the form to [loginFormFlow] for UI handling and exits.
 * - Extracts the name and password from the form. If either is missing, exits early.
 * - Builds the user data using [RequestBuilder.buildRegister].
 * - Calls [repository.register] and collects the response.
 *   - Shows an error alert if the response contains an error.
 *   - Emits the response to [loginResult] for further handling.
 */
internal suspend fun LoginViewModel.onRegisterStep() {
    // Validation runs first, and an invalid form is only re-emitted to display its errors.
    if (loginForm.validate()) {
        // Null name or password ends the call silently, with no emit and no alert.
        val name = loginForm.name ?: return
        val password = loginForm.password ?: return
        // The whole form is passed here, but name and password are also passed separately to
        // register.
        val userData = RequestBuilder.buildRegister(loginForm, context)
        repository.register(name, password, userData).collect {
            // Every register failure uses the generic logging message, unlike the login step.
            if (it is ErrorResponse) {
                alerter.showError(
                    AppResources.string.error,
                    AppResources.string.error_while_logging,
                    DesignResources.color.error,
                    it.exception
                )
            }
            // Each response is emitted after any alert is shown.
            loginResult.emit(it)
        }
    } else
        loginFormFlow.emit(loginForm)
}
