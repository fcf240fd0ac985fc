// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): the members the
// app calls. There is no consent server here: updates and form loads fail as with no network, the
// consent status stays UNKNOWN and no privacy options are required.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String) {
    companion object {
        const val INTERNET_ERROR = 2
        internal fun noNetwork() = FormError(INTERNET_ERROR, "No consent server")
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentInformation internal constructor() {
    val consentStatus: Int get() = ConsentStatus.UNKNOWN
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = PrivacyOptionsRequirementStatus.NOT_REQUIRED
    val isConsentFormAvailable: Boolean get() = false

    /**
     * Always false here, since the status stays UNKNOWN; the UMP SDK answers true once consent is
     * obtained or not required.
     */
    fun canRequestAds(): Boolean = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post {
            onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(FormError.noNetwork())
        }
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        successListener: OnConsentFormLoadSuccessListener,
        failureListener: OnConsentFormLoadFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post { failureListener.onConsentFormLoadFailure(FormError.noNetwork()) }
    }

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // Always passes a no-network error, while the UMP SDK passes null when no form is needed
        // or once the form is dismissed.
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(FormError.noNetwork()) }
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // This also fails while privacyOptionsRequirementStatus reports NOT_REQUIRED.
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(FormError.noNetwork()) }
    }
}
