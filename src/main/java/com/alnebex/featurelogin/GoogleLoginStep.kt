package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.dataaccount.AccountMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository

/**
 * Initiates the Google login process through the repository and emits the response to the UI state.
 *
 * This suspend function uses the given [scopedRepository] to trigger
 * the Google authentication flow, collects the response, and emits it to [loginResult]
 * for UI observation.
 */
internal suspend fun LoginViewModel.googleLoginStep(scopedRepository: AccountMarker) {
    (scopedRepository as AccountRepository).loginWithGoogleFlow().collect {
        // Every response is forwarded, so observers see both success and failure results here.
        loginResult.emit(it)
    }
}
