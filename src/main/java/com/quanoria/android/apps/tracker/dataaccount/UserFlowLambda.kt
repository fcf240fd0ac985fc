/*
 * Resolves the account for a session token. A null token clears any published user, and a cached
 * user is returned as it is. Otherwise the account is fetched from the network source and
 * published to the repository. The trip sync time is reset when the stored last user id differs,
 * and the Garmin and Strava states are emitted again. Exceptions on the network path become a
 * server error response.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import model.ActivityData
import result.ErrorResponse
import result.ErrorResult
import result.Result3
import result.SuccessResponse
import result.SuccessResult

internal class UserFlowLambda(
    private val repository: AccountRepositoryImpl
) {
    suspend operator fun invoke(token: String?, cached: ActivityData?): Result3<ActivityData> {
        // The published user is cleared only if one is present, yet a null token still returns the
        // not-logged-in error below.
        if (token == null && repository.userState.value != null) {
            repository.currentUser = null
            repository.userState.emit(null)
        }

        if (token == null) return ErrorResponse(CommonFailure.NotLoggedIn)
        // A cached user skips the fetch, so the state flows, the sync time and the stored user id
        // are left as they are.
        if (cached != null) return SuccessResponse(cached)

        return try {
            val networkSource = repository.networkSource as RetrofitAccountDataSource
            when (val result = networkSource.getAccount()) {
                is ErrorResult -> ErrorResponse(result.exception)
                is SuccessResult<*> -> {
                    repository.currentUser = result.data as ActivityData
                    repository.userState.emit(repository.currentUser)

                    val preferences = repository.preferences as TrackerDataStore
                    val lastUserId = preferences.getLastUserId()
                    val currentUserId = (result.data as ActivityData).id

                    // Unknown or different stored user: reset the trip sync time and remember this user
                    if (lastUserId == null || lastUserId != currentUserId) {
                        val tripsRepo = repository.tripsRepository
                        // Example: a switch from user 5 to user 7 zeroes the sync time once and
                        // stores 7. The next fetch of user 7 matches and keeps the sync time.
                        tripsRepo.lastSyncTime = 0L
                        preferences.saveLastUserId(currentUserId)
                    }

                    repository.garminState.emit(repository.isGarminUserConnected())
                    repository.stravaState.emit(repository.isStravaUserConnected())
                    SuccessResponse(result.data as ActivityData)
                }
                else -> ErrorResponse(CommonFailure.ServerError)
            }
        } catch (e: Exception) {
            ErrorResponse(CommonFailure.ServerError)
        }
    }
}
