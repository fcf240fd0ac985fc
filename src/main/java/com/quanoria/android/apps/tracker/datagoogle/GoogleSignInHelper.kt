/*
 * Builds a Google sign-in client that asks for an ID token, email and profile, and exposes
 * loginFlow, which yields one token response per collection. The flow first emits EmptyResult. It
 * then sends the cached account's token if that token is still valid. Otherwise it launches the
 * sign-in screen through a launcher registered just for this collection, and sends the converted
 * activity result.
 */
package com.quanoria.android.apps.tracker.datagoogle

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import result.EmptyResult
import result.LoginResponse
import result.SuccessResponse
import java.util.UUID

class GoogleSignInHelper(
    val activity: Activity,
    googleClientId: String
) {
    val signInClient =
        println("========== google err client id ${googleClientId}").run {
            GoogleSignIn.getClient(
                activity,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(googleClientId)
                    .requestEmail()
                    .requestProfile().build()
            )
        }

    fun loginFlow() = callbackFlow<LoginResponse<String>> {
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        val idToken = account?.idToken
        // The cached token is treated as expired five minutes before its real expiry.
        val nonce = (account?.expirationTimeSecs ?: 0L) - 300
        // Example: expiry 1000 gives nonce 700, so the token is reused at second 699 and refreshed
        // at second 700.
        val in5Min = ((System.currentTimeMillis() / 1000) < nonce)
        val isExpired = (account == null || !in5Min)

        if (isExpired || idToken == null) {
            // The cast throws unless the activity is a FragmentActivity. A random key gives each
            // collection its own registration.
            val resultHandler = (activity as FragmentActivity).activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.StartActivityForResult(),
            ) {
                val success = it.toGoogleLoginResponse()
                trySend(success)
                // Closing after the single result ends the flow, which triggers awaitClose below.
                close()
            }

            resultHandler.launch(signInClient.signInIntent)

            // This keeps the producer alive until the result arrives or the collector cancels.
            // Unregistering then frees the launcher.
            awaitClose {
                resultHandler.unregister()
            }
        } else {
            send(SuccessResponse(idToken))
            close()
        }

    }.onStart { emit(EmptyResult) }

}
