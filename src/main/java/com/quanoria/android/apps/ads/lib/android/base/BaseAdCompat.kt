/*
 * Tracks one full-screen ad's load time, use and display state, and shows it through the
 * subclass's startShowing. show checks that no other ad is showing and that the ad can be shown,
 * marks it used, records it in AdvertHelper.lastShownAd, then suspends until the AdShowCallback
 * resumes. It returns whether the reward lambda ran. Once used, isExpired is always true, so each
 * ad passes show at most once.
 */
package com.quanoria.android.apps.ads.lib.android.base

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.util.loadedAdapterName
import com.google.android.gms.ads.ResponseInfo
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock

/**
 * Every full-screen ad type of the library (FullScreenAdWrapper) extends this; an ad is shown at
 * most once.
 */
abstract class BaseAd {
    @get:MainThread
    var used: Boolean = false
        private set

    private val loadDate = Clock.System
        .now()

    var showing: Boolean = false
        private set

    var showingActivity: WeakReference<FragmentActivity>? = null
        private set

    abstract fun getAdFormat(): AdFormat

    abstract fun responseInfo(): ResponseInfo?

    protected abstract fun maxAgeMillis(): Duration

    protected abstract fun startShowing(
        activity: FragmentActivity,
        callback: AdShowCallback,
        rewardCallback: () -> Unit,
    )

    @MainThread
    suspend fun show(activity: FragmentActivity): Result<Boolean> = runCatching {
        // Check if any ad is currently showing
        AdvertHelper.lastShownAd?.get()?.takeIf {
            it.showing
        }?.takeIf {
            // An ad left marked showing is ignored once its activity is gone or below CREATED, so
            // it cannot block every later show.
            it.showingActivity?.get()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
        }?.let {
            error("Another ad is showing ${AdvertHelper.lastShownAd?.get()?.describe()}")
        }

        // Check activity state and ad expiration
        require(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) { "Activity has to be started" }
        require(!isExpired()) { "Ad expired used=$used, loadDate=$loadDate, maxAge=${maxAgeMillis()})" }
        require(AdvertHelper.currentAdConfig.shouldShowAds) { "shouldShowAds=false" }

        // Set before startShowing, so a failed or cancelled display still leaves the ad used and
        // expired; a failed check above leaves it showable.
        used = true
        showingActivity = WeakReference(activity)

        // Boxed so the reward lambda can set it; it stays false unless that lambda runs before the
        // coroutine resumes.
        val rewarded = Ref.BooleanRef()

        try {
            // Show the ad
            showing = true
            AdvertHelper.lastShownAd = WeakReference(this)

            suspendCancellableCoroutine<Unit> { continuation ->
                startShowing(
                    activity,
                    AdShowCallback(continuation),
                    { rewarded.element = true })
            }
        } finally {
            // Runs also on cancellation or when startShowing throws, so the showing state is
            // always cleared and startInstant marks when this attempt ended.
            AdvertHelper.lastShownAd = null
            showing = false
            AdvertHelper.startInstant = Clock.System.now()
        }
        rewarded.element
    }

    /**
     * With maxAgeMillis of 60 minutes and a load at minute 0, the ad is fresh at minute 60
     * (equality counts) and expired at minute 61; being used makes it expired at once.
     */
    fun isExpired(): Boolean =
        if (!used && loadDate + maxAgeMillis() >= Clock.System
                .now()
        ) false
        else true

    fun describe(): String = "(" +
            "AdFormat=${getAdFormat()}, "+
            "AdNetwork=${responseInfo()?.loadedAdapterName()}, "+
            "Expired=${isExpired()}, "+
            "Used=$used, "+
            "LoadDate=$loadDate, "+
            "Showing=$showing, "+
            "ShowingActivity=${showingActivity?.get()}"+
            ")"
}

typealias BaseAdCompat = BaseAd
