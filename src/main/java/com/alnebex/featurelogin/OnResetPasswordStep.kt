package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.telvilor.coreui.R as AppResources
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import result.ErrorResult
import result.SuccessResult

/**
 * Handles the “Forgot Password” reset step.
 *
 * This suspend function:
 * - Sets [isSubmitting] to `true` to indicate loading.
 * - Calls [repository.resetPassword] with the provided email.
 * - On success:
 *   - Shows an alert notifying the user that a new password has been sent.
 * - On error:
 *   - If the email does not exist, shows the "wrong email" error.
 *   - Otherwise, shows a generic server error.
 * - Sets [isSubmitting] to `false` after processing is complete.
 */
internal suspend fun LoginViewModel.onResetPasswordStep(email: String) {
    // The submitting flag is raised before the repository call so the UI blocks resubmission.
    isSubmitting.emit(true)
    // resetPassword returns a single result rather than a flow, so this branch runs once.
    when (val result = repository.resetPassword(email)) {
        is SuccessResult -> {
            alerter.showAlert(
                "",
                context.getString(AppResources.string.new_password_sent),
                DesignResources.color.success
            )
        }

        is ErrorResult -> {
            val code = result.exception
            // NotFound means an unregistered email, which is reported without attaching the
            // exception.
            val notFound = code is CommonFailure.NotFound
            alerter.showError(
                AppResources.string.error,
                if (notFound) AppResources.string.wrong_email_not_registered
                else AppResources.string.server_error,
                DesignResources.color.error,
                if (notFound) null else code
            )
        }
    }
    // The flag is reset after either branch, but not if resetPassword throws.
    isSubmitting.emit(false)
}
