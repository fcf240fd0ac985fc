// Stand-in for the Facebook SDK's login part (com.facebook.android:facebook-login; not in this
// build). Members are the ones the app calls: the current access token, LoginManager's callback
// registration and read-permission login, LoginResult, FacebookCallback and FacebookException.
// There is no Facebook app or account on this host: no token is cached and a login attempt is
// answered as cancelled.
package com.facebook

import java.util.Date

/** A Facebook access token; [isExpired] once [expires] has passed. */
class AccessToken(val token: String, val expires: Date) {
    val isExpired: Boolean get() = Date().after(expires)

    companion object {
        // Nothing here assigns it, since the SDK's setCurrentAccessToken is not offered, so
        // getCurrentAccessToken always gives null.
        private var current: AccessToken? = null

        /** The token of the last login on this device: none here. */
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current
    }
}

/** The answers of a login: success, cancel or error. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

/** A failure of the Facebook SDK. */
open class FacebookException(message: String?) : RuntimeException(message)
