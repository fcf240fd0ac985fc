/*
 * Wraps the callback-based User Messaging Platform consent calls as suspend functions on a
 * FragmentActivity, using suspendCoroutine to suspend until the UMP success or error callback
 * fires. FormError values are turned into thrown Error objects through toError, so the plain
 * suspend variants throw, while the Result-returning wrappers catch the failure with runCatching.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Packs the UMP error code and message into a Kotlin Error so it can be thrown through
 * resumeWithException and later caught by runCatching.
 */
fun FormError.toError() = Error("Code: $errorCode ; Message: $message")

suspend fun FragmentActivity.loadAndShowConsentForm(): Result<Unit> = runCatching {
    // Loading and showing are two separate suspensions; a load failure resumes with the error, so
    // the form is never shown and the Result is a failure.
    val consentForm = suspendCoroutine<ConsentForm> { cont ->
        UserMessagingPlatform.loadConsentForm(
            this,
            { cont.resume(it) },
            { cont.resumeWithException(it.toError()) }
        )
    }
    // Checked after loading finishes, since the activity may have stopped meanwhile; a failed
    // require becomes an IllegalArgumentException inside the Result instead of an attempt to show
    // the form.
    require(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) { "Activity has to be in started state" }
    // A null error in the dismissal callback resumes with Unit, while a non-null error fails the
    // call.
    suspendCoroutine<Unit> { cont ->
        consentForm.show(this@loadAndShowConsentForm) { error ->
            error?.also { cont.resumeWithException(it.toError()) } ?: cont.resume(Unit)
        }
    }
}

suspend fun FragmentActivity.loadAndShowConsentFormIfRequired(): Result<Unit> = runCatching {
    showConsentFormIfRequired()
}

/**
 * Throws instead of returning a Result; UMP itself decides whether a form is needed, so the
 * callback can arrive with no error even though no form was shown.
 */
suspend fun FragmentActivity.showConsentFormIfRequired() = suspendCoroutine<Unit> { cont ->
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { error ->
        error?.also { cont.resumeWithException(it.toError()) } ?: cont.resume(Unit)
    }
}

suspend fun FragmentActivity.requestConsentInfoUpdate(): Result<Unit> = runCatching {
    updateConsentInfo(ConsentRequestParameters.Builder().build())
}

/**
 * The success callback carries no data, so the refreshed consent status has to be read afterwards
 * from ConsentInformation.
 */
suspend fun FragmentActivity.updateConsentInfo(params: ConsentRequestParameters) = suspendCoroutine<Unit> { cont ->
    UserMessagingPlatform.getConsentInformation(this)
        .requestConsentInfoUpdate(
            this,
            params,
            { cont.resume(Unit) },
            { cont.resumeWithException(it.toError()) }
        )
}

suspend fun FragmentActivity.showPrivacyOptionsForm(): Result<Unit> = runCatching {
    loadPrivacyOptionsForm()
}

/**
 * Shows the privacy options form and suspends until its dismissed listener fires, throwing when
 * that listener reports an error.
 */
suspend fun FragmentActivity.loadPrivacyOptionsForm() = suspendCoroutine<Unit> { cont ->
    val formDismissedListener = ConsentForm.OnConsentFormDismissedListener { error ->
        error?.also { cont.resumeWithException(it.toError()) } ?: cont.resume(Unit)
    }
    UserMessagingPlatform.showPrivacyOptionsForm(this, formDismissedListener)
}
