/*
 * Sets the Garmin connection flag on the user inside a successful account result and wraps it
 * again; other results pass through unchanged.
 */
package com.quanoria.android.apps.tracker.dataaccount

import model.ActivityData
import result.Result3
import result.SuccessResponse

internal class GarminConnectedLambda {
    suspend operator fun invoke(result: Result3<ActivityData>, connected: Boolean): Result3<ActivityData> {
        return if (result is SuccessResponse) {
            val user = result.data
            user.isGarminConnected = connected
            SuccessResponse(user)
        } else result
    }
}
