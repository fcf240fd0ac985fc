package com.alnebex.featurelogin

/**
 * Closes the dialog shown after a successful account deletion request.
 *
 * Emits `false` to [isLoading] and then logs the user out through the repository.
 */
internal suspend fun LoginViewModel.closeAccountDeleteSuccessDialogStep() {
    // The dialog is dismissed before logout, so the loading flag is already false when logout
    // runs.
    isLoading.emit(false)
    // Logout runs only after the emit above returns, because both calls are sequential within this
    // coroutine.
    repository.logout()
}
