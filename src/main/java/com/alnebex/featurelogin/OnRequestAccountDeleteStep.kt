package com.alnebex.featurelogin

import com.telvilor.coreui.R as AppResources
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import result.ErrorResponse
import result.SuccessResponse

/**
 * Handles the account deletion request logic.
 *
 * This suspend function:
 * - Calls [repository.requestAccountDelete].
 * - If the response is successful:
 *   - Emits `true` to [isLoading].
 * - If the response contains an error:
 *   - Displays an error alert using [alerter].
 */
internal suspend fun LoginViewModel.onRequestAccountDeleteStep() {
    // Only success and error are handled, so any other response type is ignored.
    repository.requestAccountDelete().collect {
        when (it) {
            is SuccessResponse -> isLoading.emit(true)
            is ErrorResponse -> {
                alerter.showError(
                    AppResources.string.error,
                    AppResources.string.request_account_delete_fail,
                    DesignResources.color.error,
                    it.exception
                )
            }
            else -> {}
        }
    }
}
