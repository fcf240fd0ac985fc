/*
 * For a SuccessResponse, stores its data as currentUser and emits it to userState; other results
 * are ignored.
 */
package com.quanoria.android.apps.tracker.dataaccount

import model.ActivityData
import result.Result3
import result.SuccessResponse

private suspend fun AccountRepositoryImpl.handleUserResult(result: Result3<*>) {
    if (result is SuccessResponse<*>) {
        val data = result.data as ActivityData
        currentUser = data
        userState.emit(data)
    }
}
