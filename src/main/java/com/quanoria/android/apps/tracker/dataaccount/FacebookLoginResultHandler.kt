package com.quanoria.android.apps.tracker.dataaccount

import result.Result
import result.SuccessResponse

/**
 * Saves the token from a successful Facebook login through the repository's preferences.
 */
internal class FacebookLoginResultHandler(private val repository: AccountActivityScopedRepositoryImpl) {

    // Only a successful login result is written to the data store.
    suspend fun handle(result: Result<String>) {
        // Error results are ignored here, so the stored token stays as it was.
        if (result is SuccessResponse) {
            repository.preferences.saveToken(result.data)
        }
    }

}
