/*
 * Wraps Facebook login in a Kotlin flow that emits EmptyResult first, then a success holding an
 * access token string. The token comes from the cached access token when it is present and
 * unexpired, and from an interactive login otherwise.
 */
package com.quanoria.android.apps.tracker.datafacebook

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import result.EmptyResult
import result.Result3
import result.SuccessResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FacebookDataSourceImpl(private val activity: Activity){

    /**
     * Replaced on each collection of loginFlow, and read when the login callback is registered and
     * unregistered.
     */
    private var callbackManager: CallbackManagerImpl? = null

    fun loginFlow(): Flow<Result3<String>> {

        // callbackFlow is cold, so this block runs only when emitAll collects it and sees the
        // manager created just before.
        val loginFlow = callbackFlow<Result3<String>> {

            // Check if the access token is available in cache
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken != null && !accessToken.isExpired) {
                // The flow stays open after this one emission until the collector cancels.
                trySend(SuccessResponse(accessToken.token))
            } else {
                // If the token is not available, log in to receive a new access token
                val loginManager = LoginManager.getInstance()
                loginManager.registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(result: LoginResult) {
                            trySend(SuccessResponse(result.accessToken.token))
                        }

                        override fun onCancel() {
                            // Closing without a cause completes the flow normally, so the
                            // collector sees no token.
                            close()
                        }

                        override fun onError(error: FacebookException) {
                            // The exception is rethrown to the collector.
                            close(error)
                        }
                    }
                )
                callbackManager?.let {
                    // The activity must be a FragmentActivity, or this cast throws.
                    LoginManager.getInstance().logInWithReadPermissions(
                        activity as FragmentActivity,
                        it,
                        listOf("public_profile", "email")
                    )
                }
            }
            // Keeps the channel open, and unregisters the callback once the flow closes or is
            // cancelled.
            awaitClose {
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }
        }


        return flow {
            emit(EmptyResult)

            // Initialize the callback manager
            callbackManager = CallbackManagerImpl()

            emitAll(loginFlow)
        }
    }

}
