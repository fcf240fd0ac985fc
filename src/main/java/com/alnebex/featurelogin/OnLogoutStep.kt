package com.alnebex.featurelogin

/**
 * Logs out the user by clearing the login response and notifying the repository.
 *
 * This suspend function:
 * - Clears the current value of [loginResult].
 * - Calls [repository.logout] to perform the logout operations.
 */
internal suspend fun LoginViewModel.onLogoutStep() {
    // The last login response is cleared before logout, so observers do not act on a stale result.
    loginResult.emit(null)
    repository.logout()
}
