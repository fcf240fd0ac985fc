// Stand-in for the Facebook SDK's LoginManager (see com/facebook/AccessToken.kt). Without a
// Facebook app on this host, a login with read permissions is answered as cancelled.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl

/** The token of a successful login. */
class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    fun registerCallback(callbackManager: CallbackManagerImpl?, callback: FacebookCallback<LoginResult>) {
        callbackManager?.callbacks?.add(callback)
    }

    fun unregisterCallback(callbackManager: CallbackManagerImpl?) {
        callbackManager?.callbacks?.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun logInWithReadPermissions(activity: Activity, callbackManager: CallbackManagerImpl, permissions: Collection<String>) {
        // Calls onCancel at once on the caller's thread; the SDK opens a login screen and answers
        // later.
        callbackManager.callbacks.toList().forEach { (it as FacebookCallback<LoginResult>).onCancel() }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
