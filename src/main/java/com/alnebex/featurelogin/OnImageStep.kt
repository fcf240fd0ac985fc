package com.alnebex.featurelogin

import android.net.Uri

/**
 * Handles selecting a profile image.
 *
 * Depending on the current screen state:
 * - If [uiState] contains [Content], the selected [uri]
 *   is emitted to [uiEvent].
 * - Otherwise, the image [uri] is stored in the [loginForm] and emitted to [loginFormFlow].
 */
internal suspend fun LoginViewModel.onImageStep(uri: Uri) {
    // The screen state decides the target, so the edit-profile content gets the URI through
    // uiEvent and the registration form keeps it in loginForm.
    when (uiState.value) {
        is Content -> {
            uiEvent.emit(uri)
        }

        else -> {
            // The form is mutated in place before it is re-emitted.
            loginForm.imageUri = uri
            loginFormFlow.emit(loginForm)
        }
    }
}
