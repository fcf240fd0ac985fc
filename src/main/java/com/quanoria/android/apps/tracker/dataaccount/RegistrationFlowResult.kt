/*
 * Sends the password and user data to the network registration call and returns its result,
 * mapping any thrown exception to ErrorResult(ServerError) instead of propagating it.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.ServerError
import model.ActivityData
import result.ErrorResult
import result.Result2

suspend fun AccountRepositoryImpl.registrationFlowResult(
    username: String,
    password: String,
    user: ActivityData
): Result2<*> {
    return try {
        networkSource.register(password, user)
    } catch (thr: Exception) {
        ErrorResult(ServerError)
    }
}
