package com.quanoria.android.apps.ads.lib.android.blocker

import adrequest.AdLoadException
import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHolder
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.google.android.gms.ads.AdRequest
import com.google.android.ump.ConsentInformation
import events.trackEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

internal class UserActionBlockerImpl : BlockerConfig {
    var job: Job? = null

    /**
     * Most recent error per format. Insertion order is kept.
     */
    val loadErrors = LinkedHashMap<AdFormat, LoadAdErrorCompat>()

    /**
     * Blocking needs all of the following. Ads are allowed and blockUserOnNoFill is set. Consent
     * is obtained and ads can be requested. At least as many formats have errors as there are
     * enabled configs, and no recorded error is anything other than AdLoadException. Purpose
     * consents are non-empty and not all granted. At least one format failed with a no-fill code
     * whose message contains "fill".
     */
    fun shouldBlockScreen(): Boolean {
        return AdvertHelper.currentAdConfig.canShowAds()
                && AdvertHelper.currentAdConfig.config.blockUserOnNoFill
                && TrackingHolder.adTracker.canRequestAds()
                && TrackingHolder.adTracker.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
                && loadErrors.keys.size >=
                    AdvertHelper.currentAdConfig.enabledAdConfigs.size
                // Do not block UI if at least one ad has been loaded successfully
                && AdFormat.entries.filter { format ->
            val loadError = loadErrors[format] ?: return@filter false
            loadError.value !is AdLoadException
        }.toSet().isEmpty()
                && TrackingHolder.adTracker.readPurposeConsents()
            .isNotEmpty()
                // Do not block UI if all purpose consents have been granted
                && TrackingHolder.adTracker.readPurposeConsents()
            .let { it.isNotEmpty() && !it.all { it2 -> it2 } }
                // Adverts that do not fill the inventory
                && AdFormat.entries.filter { format ->
            val loadError = loadErrors[format] ?: return@filter false
            val adError = (loadError.value as? AdLoadException)?.adError
            adError != null && (adError.code == AdRequest.ERROR_CODE_NO_FILL || adError.code == AdRequest.ERROR_CODE_MEDIATION_NO_FILL) && adError.message.lowercase(
                Locale.ROOT
            ).contains("fill")
        }.toSet().isNotEmpty()
    }

    fun updateBlockState() {
        // Acts only when the desired state differs from what is on screen. Otherwise any pending
        // block is cancelled.
        if (shouldBlockScreen() != isBlockUserShown()) {
            if (shouldBlockScreen()) {
                // Avoids starting a second countdown while one is still pending.
                if (job == null || !job!!.isActive) {
                    val duration = 5.seconds

                    Logger.instance.warn(
                        "halo_ads_lib",
                        "Screen will be blocked in $duration"
                    )

                    // Runs in the process lifecycle scope, so the countdown survives activity
                    // changes.
                    job = requireNotNull(LifecycleManagerImpl.instance).processLifecycle.lifecycleScope.launch {
                        delay(duration)

                        requireNotNull(LifecycleManagerImpl.instance).currentActivity
                            ?.also { activity ->
                                activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
                                    // Checked again because ads may have loaded, or the screen may
                                    // already be shown, during the 5 s wait.
                                    if (shouldBlockScreen() && !isBlockUserShown()
                                    ) {
                                        Analytics.instance.trackEvent("NoFillUserBlocked")

                                        val intent =
                                            Intent(activity, FullscreenActivity::class.java)
                                        intent.putExtras(
                                            FullscreenActivity.Args(
                                                fragmentConfig = BlockUserFragment::class,
                                                extras = androidx.core.os.bundleOf()
                                            )
                                        )

                                        activity.startActivity(intent)
                                    }
                                }
                            }
                    }
                }
            } else {
                Analytics.instance.trackEvent("NoFillUserUnblocked")

                // Finds the first activity hosting BlockUserFragment. drop(count) finishes it and
                // the activities opened on top of it (the list is oldest first); those below stay.
                requireNotNull(LifecycleManagerImpl.instance).fragmentActivities.indexOfFirst {
                    it.getSupportFragmentManager().fragments.map { it::class }
                        .contains(BlockUserFragment::class)
                }.takeIf { it >= 0 }
                    ?.let { count ->
                        requireNotNull(LifecycleManagerImpl.instance).fragmentActivities.drop(count)
                            .forEach {
                                it.finish()
                            }
                    }
            }
        } else {
            if (job != null) {
                job?.cancel()
                job = null
            }
        }
    }

    companion object {
        /**
         * Checks every tracked FragmentActivity, not only the current one.
         */
        fun isBlockUserShown(): Boolean =
            requireNotNull(LifecycleManagerImpl.instance).fragmentActivities
                .flatMap { activity -> activity.getSupportFragmentManager().fragments.map { it::class } }
                .toSet()
                .contains(BlockUserFragment::class)
    }
}
