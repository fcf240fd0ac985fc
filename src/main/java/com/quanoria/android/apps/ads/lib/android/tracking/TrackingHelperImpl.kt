/*
 * Tracks ad consent: it refreshes consent status through UMP, runs the consent flow while ads
 * cannot be requested, reports the resulting state to Analytics and notifies registered
 * AdvertViewerImpl listeners. Consent work runs as a job kept in updateJob, so a later
 * updateConsentInfo call waits for the running one before checking canRequestAds again. As a
 * start-up action, perform refreshes consent, reports it, and returns either NothingToDisplay or a
 * pending result that runs requestTracking. Purpose consents are read from the IAB TCF string that
 * UMP stores in the app's default shared preferences.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.DisplayingDataWithPendingResult
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentAction
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentSuspendAction
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.NothingToDisplay
import com.quanoria.android.apps.lifecycle.manager.lib.android.AppStartResult
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import preferencekeys.key
import app.prefs.store.PreferenceKey
import app.prefs.store.PreferencesStore
import storage.createPreferences

class TrackingHelperImpl : TrackingProvider, FragmentSuspendAction, FragmentAction {
    /**
     * Copy-on-write set, so viewers can be added or removed while notifyListeners iterates, and
     * the same viewer is held only once.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<AdvertViewerImpl>()

    /**
     * Each character of this stored string stands for one purpose, with '1' meaning consented; see
     * readPurposeConsents.
     */
    private val purposeConsentsPref: PreferenceKey =
        "IABTCF_PurposeConsents".key()
    private val dataStore: PreferencesStore =
        requireNotNull(LifecycleManagerImpl.instance).localizedContext.run {
            // UMP writes the IAB TCF strings into the app's default shared preferences.
            createPreferences(packageName + "_preferences")
        }

    /**
     * Looked up again on each access instead of cached; throws if LifecycleManagerImpl.instance is
     * null.
     */
    val consentInformation: ConsentInformation
        get() = UserMessagingPlatform.getConsentInformation(requireNotNull(LifecycleManagerImpl.instance).localizedContext)

    override fun onActivityCreate(activity: FragmentActivity) {
        // Nothing to do when consent already allows ads; otherwise the update runs in the
        // activity's lifecycle scope and is cancelled along with it.
        if (canRequestAds()) {
            return
        }
        with(activity) {
            lifecycleScope.launch {
                updateConsentInfo()
            }
        }
    }

    override suspend fun perform(activity: FragmentActivity): AppStartResult {
        activity.updateConsentInfo()
        reportConsentState()
        // Consent that already allows ads skips the start-up display; otherwise the start flow
        // gets a pending result that runs requestTracking.
        return if (canRequestAds()) NothingToDisplay
        else DisplayingDataWithPendingResult { activity.requestTracking() }
    }

    fun canRequestAds() = consentInformation.canRequestAds()

    /**
     * Maps the purpose string character by character, so "101" gives [true, false, true]; a
     * missing value yields an empty list.
     */
    fun readPurposeConsents(): List<Boolean> = dataStore
        .snapshot()
        .get<String>(purposeConsentsPref)
        .orEmpty()
        .map { it == '1' }

    private var updateJob: Job? = null

    fun reportConsentState() {
        val isGranted = consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        Analytics.apply {
            isGranted reportTo "IsConsentGiven"
        }
        val isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation
                        .PrivacyOptionsRequirementStatus
                        .REQUIRED
        Analytics.apply {
            isPrivacyOptionsRequired reportTo "IsPrivacyRequired"
        }
        // Sends one value per purpose, keyed by its zero-based index, so the first character is
        // reported as IABTCF0.
        readPurposeConsents().forEachIndexed { index, result ->
            Analytics.apply {
                result reportTo "IABTCF$index"
            }
        }
    }

    fun notifyListeners() {
        reportConsentState()
        // Reporting runs first, so Analytics already reflects the new state before each viewer's
        // onConsentChanged is called.
        listeners.forEach(AdvertViewerImpl::onConsentChanged)
    }

    suspend fun FragmentActivity.requestTracking(): Result<Unit> = runCatching {
        // A failed info update ends the flow here; getOrThrow rethrows into this runCatching, so
        // listeners are not notified.
        requestConsentInfoUpdate().getOrThrow()
        // falls back to the privacy options form when the consent form could not be shown
        loadAndShowConsentForm().onFailure {
            // If the fallback form also fails, the whole Result fails and notifyListeners is
            // skipped.
            showPrivacyOptionsForm().getOrThrow()
        }
        notifyListeners()
    }

    suspend fun FragmentActivity.showPrivacyOptions() = showPrivacyOptionsForm()

    suspend fun FragmentActivity.updateConsentInfo() {
        // Waits for a running consent flow first, so the canRequestAds check below sees its
        // outcome instead of starting a second flow.
        updateJob?.join()
        if (canRequestAds()) return
        // Launched as a separate job so that other callers can join it through updateJob; the
        // Result of requestTracking is discarded.
        val task = lifecycleScope.launch {
            requestTracking()
        }
        updateJob = task
        task.join()
        // Cleared so that later calls do not wait on a finished job.
        updateJob = null
    }
}
