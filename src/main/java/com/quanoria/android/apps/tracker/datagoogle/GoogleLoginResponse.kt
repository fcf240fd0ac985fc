/*
 * Turns the Google sign-in activity's result into a LoginResponse carrying the account's id token.
 */
package com.quanoria.android.apps.tracker.datagoogle

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResponse
import result.LoginResponse
import result.SuccessResponse

/**
 * The Google sign-in screen's answer: the account's id token, or a Google error when the screen
 * was left without an account or the account carries no token.
 */
fun ActivityResult.toGoogleLoginResponse(): LoginResponse<String> {
    if (resultCode != Activity.RESULT_OK) return ErrorResponse(CommonFailure.GoogleError)
    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
    // task.result is read only after a successful task, since reading it on a failed task throws.
    val idToken = if (task.isSuccessful) task.result?.idToken else null
    // All three failures give the same GoogleError, so callers cannot tell them apart.
    return if (idToken != null) SuccessResponse(idToken) else ErrorResponse(CommonFailure.GoogleError)
}
