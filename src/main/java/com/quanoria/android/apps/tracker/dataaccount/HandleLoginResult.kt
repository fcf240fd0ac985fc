/*
 * After a login result that is a SuccessResponse, saves its token, fetches the account, zeroes the
 * trips repository's last sync time, saves the account's id as user id when it differs from the
 * stored one, and synchronizes trips, then emits the Garmin and Strava connection states.
 */
package com.quanoria.android.apps.tracker.dataaccount

import model.ActivityData
import result.Result3
import result.SuccessResponse
import result.SuccessResult

suspend fun AccountRepositoryImpl.handleLoginResult(loginResult: Result3<*>) {
    if (loginResult is SuccessResponse) {
        preferences.saveToken(loginResult.data as String)
        try {
            val accountResult = networkSource.getAccount()
            if (accountResult is SuccessResult) {
                tripsRepository.lastSyncTime = 0L

                val previousUserId = preferences.getUserId()
                val newUserId = (accountResult.data as ActivityData).id
                if (previousUserId == null || previousUserId != newUserId) {
                    preferences.saveUserId(newUserId)
                }

                tripsRepository.synchronize()
            }
        } catch (e: Exception) {
            // Failures while refreshing the account are ignored; the connection states are still updated.
        }
        // Reached even when the account fetch or sync throws; for any result other than
        // SuccessResponse nothing at all runs.
        garminState.emit(isGarminUserConnected())
        stravaState.emit(isStravaUserConnected())
    }
}
