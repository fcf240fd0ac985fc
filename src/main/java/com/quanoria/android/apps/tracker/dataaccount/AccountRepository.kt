/*
 * Extends AccountMarker with one sign-in flow per provider; both emit Result3 values whose payload
 * type is left open.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.Flow
import result.Result3

/**
 * The activity-scoped account repository: sign-in with Facebook and Google, which need the
 * activity to show their sign-in screens. Each flow emits the loading state, then the session token
 * of the server's login or the failure.
 */
interface AccountRepository : AccountMarker {
    fun loginWithFacebookFlow(): Flow<Result3<*>>

    fun loginWithGoogleFlow(): Flow<Result3<*>>
}
