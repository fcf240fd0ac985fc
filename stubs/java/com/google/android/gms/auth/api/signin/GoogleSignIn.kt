// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not on the build's
// classpath here). Members are the ones the app calls: getClient, getLastSignedInAccount and
// getSignedInAccountFromIntent, the options builder and the client's sign-in intent. There is no
// Google account on this host: no account is signed in and the sign-in screen returns none.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity, options)

    /** The account signed in last on this device: none here. */
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null

    /** The account the sign-in screen returned: none here, so the task fails (sign-in failed). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Tasks.forException(ApiException(Status(SIGN_IN_FAILED)))

    private const val SIGN_IN_FAILED = 12500
}

/** The signed-in account: its id token and when that token expires (seconds since the epoch). */
class GoogleSignInAccount(val idToken: String?, val expirationTimeSecs: Long)

/** A sign-in client for the given options; [signInIntent] opens the sign-in screen. */
class GoogleSignInClient(private val context: Context, val options: GoogleSignInOptions) {
    /**
     * The intent is set to the app's own package, while the Play services sign-in intent opens
     * Google's sign-in activity.
     */
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).setPackage(context.packageName)

    private companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}

/** What the sign-in asks for: the server client id for an id token, the email and the profile. */
class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val email: Boolean,
    val profile: Boolean,
) {
    class Builder(base: GoogleSignInOptions) {
        private var serverClientId = base.serverClientId
        private var email = base.email
        private var profile = base.profile

        fun requestIdToken(clientId: String): Builder = apply { serverClientId = clientId }
        fun requestEmail(): Builder = apply { email = true }
        fun requestProfile(): Builder = apply { profile = true }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, email, profile)
    }

    companion object {
        /**
         * Asks for neither email nor profile here, while the Play services DEFAULT_SIGN_IN already
         * requests the user's id and basic profile.
         */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, false)
    }
}
