package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.dataaccount.AccountMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository

/**
 * Initiates the Facebook login process through the repository and emits the result.
 *
 * This suspend function triggers the Facebook authentication flow and collects the response,
 * emitting it to [loginResult] for the UI to observe.
 */
internal suspend fun LoginViewModel.facebookLoginStep(scopedRepository: AccountMarker) {
    (scopedRepository as AccountRepository).loginWithFacebookFlow().collect {
        // The cast fails with ClassCastException if the marker is not an AccountRepository.
        loginResult.emit(it)
    }
}
