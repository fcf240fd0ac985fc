package com.alnebex.featurelogin

import com.telvilor.coreui.R as AppResources
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import com.alnebex.featurelogin.model.RequestBuilder
import com.alnebex.featurelogin.model.UserUi
import result.EmptyResult
import result.ErrorResponse
import result.SuccessResponse

/**
 * Handles the confirmation step by updating the user's profile data.
 *
 * This suspend function:
 * - Clears the weight, image and height states.
 * - Builds a request from the given [UserUi] using [RequestBuilder.buildUser].
 * - Sends the request to the repository to persist updated profile data.
 * - Updates [isSubmitting] based on the result:
 *   - Emits `false` and shows a "profile updated" alert when the update is successful.
 *   - Emits `true` when still loading.
 *   - Emits `false` and shows an error alert on failure.
 */
internal suspend fun LoginViewModel.onConfirmStep(user: UserUi) {
    // These four states are cleared before the request is sent, so pending weight, image and
    // height edits are dropped whether or not the update succeeds.
    alertMessage.value = null
    uiEvent.value = null
    snackbarMessage.value = null
    dialogState.value = null
    // The request is built from the passed user, not from the flows that were just cleared.
    val request = RequestBuilder.buildUser(user, context)
    // Collection suspends until the repository flow completes, so the caller stays suspended for
    // the whole update.
    repository.updateUser(request).collect {
        // EmptyResult is treated as the in-progress state and keeps isSubmitting true until a
        // success or error arrives.
        when (it) {
            is SuccessResponse -> {
                // The submitting flag is reset before the alert is shown.
                isSubmitting.emit(false)
                alerter.showAlert(
                    "",
                    context.getString(AppResources.string.profile_updated),
                    DesignResources.color.success
                )
            }

            is EmptyResult -> isSubmitting.emit(true)
            is ErrorResponse -> {
                // The error alert is shown before isSubmitting returns to false.
                alerter.showError(
                    AppResources.string.error,
                    AppResources.string.server_error,
                    DesignResources.color.error,
                    it.exception
                )
                isSubmitting.emit(false)
            }
        }
    }
}
