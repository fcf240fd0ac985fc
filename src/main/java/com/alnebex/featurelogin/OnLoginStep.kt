package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.telvilor.coreui.R as AppResources
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import result.ErrorResponse

/**
 * Processes the login step for user authentication.
 *
 * This suspend function:
 * - Validates the [registerForm] fields (email and password).
 * - If the form is valid, it calls the repository to log the user in.
 * - Emits the login response to [loginResult] for UI handling.
 * - If validation fails, emits the current [registerForm] to [registerFormFlow]
 *   so the UI can update the fields and display validation errors.
 *
 * Displays an error alert if the login response contains an error.
 */
internal suspend fun LoginViewModel.onLoginStep() {
    // validate() runs before the repository call, so no request is sent for an invalid form.
    if (registerForm.validate()) {
        repository.login(registerForm.email, registerForm.password).collect {
            // The alert is shown in addition to the emit below, not instead of it.
            if (it is ErrorResponse) {
                val code = it.exception
                // A NotAuthenticated failure is treated as wrong credentials, not as a fault.
                val notAuthenticated = code is CommonFailure.NotAuthenticated
                // For NotAuthenticated no exception is passed, so only other failures carry their
                // cause.
                alerter.showError(
                    AppResources.string.error,
                    if (notAuthenticated) {
                        AppResources.string.wrong_email_or_password
                    } else {
                        AppResources.string.error_while_logging
                    },
                    DesignResources.color.error,
                    if (notAuthenticated) null else code
                )
            }
            // Every response, including errors, is emitted so the UI can react to success and
            // failure.
            loginResult.emit(it)
        }
    } else
        registerFormFlow.emit(registerForm)
}
