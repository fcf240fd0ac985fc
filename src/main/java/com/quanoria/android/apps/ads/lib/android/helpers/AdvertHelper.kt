/*
 * Holds process-wide ad state and gates ad work on it. SDK startup runs once through
 * mInitializeAdsIfNeeded. Once adsInitialized is set, createAdRequest builds a request for the
 * network named in the settings; before that it returns null. blockingReason reads settings,
 * startInstant and lastShownAd to decide whether a new ad may appear, and reportLoadResult passes
 * each load outcome to the blocker singleton and to analytics. Most members need settings and a
 * LifecycleManagerImpl instance, because their getters throw without them.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import adrequest.AdLoadException
import adrequest.AdManagerRequestBuilder
import adrequest.AdManagerRequestHolder
import adrequest.AdRequestBuilder
import adrequest.AdRequestHolder
import adrequest.AdmobRequestBuilder
import adrequest.AdmobRequestHolder
import analytics.AppAnalytics
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.blocker.BlockerSingletons
import com.quanoria.android.apps.ads.lib.android.blocker.LoadAdErrorCompat
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.main.AdvertPolicy
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerConfigType
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHolder
import com.quanoria.android.apps.ads.lib.android.util.formatAdapterStatuses
import com.quanoria.android.apps.ads.lib.android.util.initializeMobileAds
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import logging.Logger
import app.prefs.store.PreferencesStore
import preferencekeys.booleanPreferenceKey
import storage.createPreferencesStore

object AdvertHelper {
    @JvmField val instance: AdvertHelper = this

    /**
     * Null until assigned; requireAdConfig, requireSettings and currentAdConfig throw
     * IllegalArgumentException while it is null.
     */
    @JvmStatic var settings: AdvertPolicy? = null

    // The settings once set (TrackerApp sets them before any ad work); throws before that.
    @JvmStatic val currentAdConfig: AdvertPolicy get() = requireNotNull(settings)

    /**
     * Each read goes through LifecycleManagerImpl.instance and throws when that instance is null.
     */
    @JvmStatic val appContext: Context get() = requireNotNull(LifecycleManagerImpl.instance).context

    /**
     * Throws like appContext when there is no manager, but can still return null.
     */
    @JvmStatic val activity: FragmentActivity? get() = requireNotNull(LifecycleManagerImpl.instance).activity

    val currentActivity: FragmentActivity? get() = activity

    @JvmField var adsManager       : AdvertViewerImpl? = null

    // Other names the screens read the ads manager under (Kotlin callers).
    val viewer: AdvertViewerImpl? get() = adsManager
    val advertViewer: AdvertViewerImpl? get() = adsManager
    /**
     * A weak reference, so an ad that has been collected no longer counts as shown in
     * blockingReason.
     */
    @JvmField var lastShownAd      : WeakReference<BaseAd>? = null
    /**
     * Set as soon as initialization begins, so repeated calls return early even while the first is
     * running.
     */
    @JvmField val initStarted      : AtomicBoolean = AtomicBoolean(false)
    @JvmField val adsInitialized   : AtomicBoolean = AtomicBoolean(false)
    /**
     * At its epoch-zero default the elapsed time is the whole span since the Unix epoch, so the
     * time check passes.
     */
    var startInstant     : Instant = Instant.fromEpochMilliseconds(0L)

    fun requireAdConfig(): AdvertPolicy = requireNotNull(settings)

    fun requireSettings(): AdvertPolicy = requireAdConfig()

    fun createAdRequest(builder: (AdRequestBuilder) -> Unit = {}): AdRequestHolder? {
        // Until SDK initialization has finished, no request is built and callers get null.
        if (!adsInitialized.get()) {
            return null
        }

        // The caller's lambda configures the network-specific builder before build is called.
        val req: AdRequestHolder = when (requireAdConfig().settings.adNetwork) {
            AdvertViewerConfigType.Admob -> {
                val admobBuilder = AdmobRequestBuilder()
                builder(admobBuilder)
                AdmobRequestHolder(admobBuilder.builder.build())
            }

            AdvertViewerConfigType.AdManager -> {
                val adManagerBuilder = AdManagerRequestBuilder()
                builder(adManagerBuilder)
                AdManagerRequestHolder(adManagerBuilder.builder.build())
            }
        }

        return req
    }

    /**
     * Opened from appContext on each access, so it also needs the lifecycle manager.
     */
    @JvmStatic val preferences: PreferencesStore get() = appContext.createPreferencesStore("ADS_PREFERENCES847")

    /**
     * Returns false both when tracking forbids ads and when an earlier call has started
     * initialization but not finished it.
     */
    suspend fun initializeAdsIfNeeded(): Boolean {
        mInitializeAdsIfNeeded()
        return adsInitialized.get()
    }

    // Initializes the ads SDK once, only when the tracking provider allows it.
    suspend fun mInitializeAdsIfNeeded() {
        if (initStarted.get()) {
            return
        }

        // initStarted stays unset here, so a later call tries again once tracking allows ads.
        if (!TrackingHolder.adTracker.canRequestAds()) {
            return
        }

        initStarted.set(true)

        val started = Clock.System.now()
        val context = appContext
        val lifecycleManager = requireNotNull(LifecycleManagerImpl.instance)
        val initializationStatus: InitializationStatus =
            context.initializeMobileAds(lifecycleManager.lifecycleOwner.lifecycleScope)

        Logger.instance.log("halo_ads_lib", "AdapterStatus=[${initializationStatus.formatAdapterStatuses()}], initialized in ${Clock.System.now().minus(started)}")
        // Set only after initializeMobileAds returns, so createAdRequest returns null until then.
        adsInitialized.set(true)
    }

    /**
     * Returns why no ad may be shown now: either the time between ads is too short
     * or another ad ([lastShownAd]) is being shown. Returns null when an ad may be shown.
     */
    @JvmStatic val blockingReason: String? get() {
        val ago = Clock.System.now().minus(startInstant)
        val config = requireAdConfig()

        // For example, a 60-second minimum with a multiplier of 2 requires 120 seconds, so 90
        // seconds since startInstant returns the time reason.
        val required = config.settings.minTimeBetweenAds * config.intervalMultiplier()

        if (ago < required) {
            return "Time between ads is $ago and $required"
        }

        // Checked after the time rule, so when both apply the time reason is the one returned.
        lastShownAd?.get()?.let {
            return "Showing other ad ${it.describe()}"
        }

        return null
    }

    /**
     * Stores the outcome for this format with the blocker singleton, has it recompute its block
     * state, then logs an analytics event.
     */
    fun reportLoadResult(adFormat: AdFormat, e: Throwable?) {
        BlockerSingletons.helperInstance.also { singleton ->
            singleton.loadErrors.put(adFormat, LoadAdErrorCompat(e))
            singleton.updateBlockState()
        }.also {
            // A null error logs LoadAd_Success, a no-fill AdLoadException logs LoadAd_NoFill, any
            // other AdLoadException logs LoadAd_Error, and any other throwable logs nothing.
            when {
                e == null -> "Success"
                e is AdLoadException -> {
                    when (e.adError.code) {
                        AdRequest.ERROR_CODE_NO_FILL,
                        AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> "NoFill"
                        else -> "Error"
                    }
                }
                else -> null
            }?.let { result ->
                AppAnalytics.instance.logEvent("LoadAd_$result")
            }
        }
    }

    /**
     * Boolean key in the ADS_PREFERENCES847 store that setShowOnNextClick writes.
     */
    val showOnNextClickKey = booleanPreferenceKey("showInterstitialOnNextClick")

    /** With true, the next interstitial request skips the click count. */
    fun setShowOnNextClick(value: Boolean) = preferences.edit { set(showOnNextClickKey, value) }
}
