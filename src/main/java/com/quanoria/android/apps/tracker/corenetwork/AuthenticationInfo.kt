/*
 * Contract that gives network code a bearer token and the login status.
 */
package com.quanoria.android.apps.tracker.corenetwork

import androidx.annotation.Keep

@Keep
interface AuthenticationInfo {
    suspend fun getAuthToken(): String?
    suspend fun isLoggedIn(): Boolean
}
