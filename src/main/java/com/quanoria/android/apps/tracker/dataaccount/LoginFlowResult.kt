/*
 * Passes the credentials to the network login call and returns its result, turning any thrown
 * exception into ErrorResult(ServerError).
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.ServerError
import result.ErrorResult
import result.Result2

suspend fun AccountRepositoryImpl.loginFlowResult(username: String, password: String):
        Result2<*> {
    return try {
        networkSource.login(username, password)
    } catch (thr: Exception) {
        ErrorResult(ServerError)
    }
}
