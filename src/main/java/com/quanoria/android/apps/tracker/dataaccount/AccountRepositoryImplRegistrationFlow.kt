/*
 * Completes a registration once its result arrives, acting only on a SuccessResponse and ignoring
 * any other Result3. It stores the token, optionally uploads the photo, reloads the account and
 * syncs trips, then emits garminState and stravaState. It updates shared AccountRepositoryImpl
 * state: currentUser, userState, the trips repository's lastSyncTime and the stored account id.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import result.Result3
import result.SuccessResponse
import result.SuccessResult
import model.ActivityData

internal class AccountRepositoryImplRegistrationFlow(
    private val repo: AccountRepositoryImpl,
    private val user: ActivityData,
) {
    /**
     * The token step is outside any try block, so a failed cast or save there propagates and skips
     * every later step.
     */
    suspend operator fun invoke(result: Result3<*>) {
        when (result) {
            is SuccessResponse -> {
                // Save session token
                (repo.preferences as TrackerDataStore).saveSessionToken(result.data as String)

                // Upload the user's photo; a failure here does not stop the registration
                val userId = user.photo
                // A null photo skips the upload; a failure or non-SuccessResult leaves currentUser
                // and userState unchanged.
                if (userId != null) {
                    try {
                        val uploadResult = (repo.networkSource as RetrofitAccountDataSource).uploadPhoto(userId)
                        if (uploadResult is SuccessResult) {
                            repo.currentUser = uploadResult.data as ActivityData
                            repo.userState.emit(uploadResult.data as ActivityData)
                        }
                    } catch (e: Exception) {}
                }

                // Fetch the account from the server
                try {
                    // Any exception here, including one from synchronize, is swallowed, and both
                    // connection states are still emitted afterwards.
                    val response = (repo.networkSource as RetrofitAccountDataSource).getAccount()
                    if (response is SuccessResult) {
                        val serverUser = response.data as ActivityData

                        // Reset the last sync time
                        repo.tripsRepository.lastSyncTime = 0L

                        // Save the account id if it changed
                        val currentLocalId = (repo.preferences as TrackerDataStore).getLastAccountId()
                        val newAccountId = serverUser.id
                        // Example: a stored id of null, or one that differs from serverUser.id, is
                        // overwritten; an equal id causes no write.
                        if (currentLocalId == null || currentLocalId != newAccountId) {
                            (repo.preferences as TrackerDataStore).saveLastAccountId(newAccountId)
                        }

                        // Sync data with the server
                        repo.tripsRepository.synchronize()
                    }
                } catch (e: Exception) {}

                // Update connection states
                repo.garminState.emit(repo.isGarminUserConnected())
                // This runs even when the account fetch failed, so collectors get fresh connection
                // states after every successful registration.
                repo.stravaState.emit(repo.isStravaUserConnected())
            }
            else -> {}
        }
    }
}
