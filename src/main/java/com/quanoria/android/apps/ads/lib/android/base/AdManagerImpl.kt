package com.quanoria.android.apps.ads.lib.android.base

import admodel.AdDismissedResult
import admodel.AdFailure
import admodel.AdResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogHider
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlin.Result
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock

/**
 * Holds the last loaded ad of one format and shows it. Without a scope, work launched here is tied
 * to the process lifecycle (not to any activity), and construction throws if
 * LifecycleManagerImpl.instance is null.
 */
class AdManager @JvmOverloads constructor(
    val adDependencies: BaseAdLoader,
    private val scope: CoroutineScope = requireNotNull(LifecycleManagerImpl.instance).processLifecycle.lifecycleScope
) {

    // Last load result, shown by showAd
    private var adResult: Result<BaseAd>? = null
    var loadJob: Deferred<Result<BaseAd>>? = null

    val isAdAvailable: Boolean
        get() {
            val ad = adResult?.getOrNull() ?: return false
            return !ad.isExpired()
        }

    fun describeStatus() = buildString {
        adResult?.onSuccess {
            append("Status=" + it.describe())
        }?.onFailure {
            append("ErrorStatus=$it")
        } ?: append("Status=null")
    }

    suspend fun loadAd(): Result<Unit> {
        val job = loadJob
        // A load is already running, so join it instead of starting a second one. The result is
        // stored here as well, since the caller that started the load may have been cancelled.
        if (job?.isActive == true) {
            return try {
                job.await().also { adResult = it }.getOrThrow()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        val loadTask = scope.async {
            // getOrThrow inside load turns a failed load into a failed Result, so the caller gets
            // a failed Result instead of a thrown error.
            adDependencies.load()
        }.apply {
            // Clears the handle once the load finishes, whether it succeeded, failed or was
            // cancelled, so the next call starts a fresh load.
            invokeOnCompletion {
                loadJob = null
            }
        }
        loadJob = loadTask
        return loadTask.await()
            .also { adResult = it }
            .map {}
    }

    suspend fun loadAndShowAd(activity: FragmentActivity): Result<Boolean> {
        LoadingDialog.show(activity, "AdLoader", activity.getString(R.string.loadingAd))
        val startTime = Clock.System.now()
        return runCatching {
            if (!isAdAvailable) {
                val timeout = AdvertHelper.currentAdConfig.config.loadTimeout
                // On timeout this throws, and runCatching turns it into a failure. Only the await
                // is cancelled; the async load keeps running in the scope.
                withTimeout(timeout) {
                    loadAd()
                }.getOrThrow()
            }
            val ad = requireNotNull(adResult).getOrThrow()
            val endTime = Clock.System
                .now()
            // Negative of the time spent so far
            val elapsed = startTime - endTime
            val remaining = elapsed + minLoaderDisplayTime
            if (remaining > 0.seconds)
                delay(remaining)
            ad.show(activity).getOrThrow()
        }.also {
            // Runs on success and on failure, so the loading dialog is always dismissed.
            LoadingDialogHider.hideLoader(activity)
            if (it.isSuccess) {
                preloadAdIfNeeded()
            }
        }
    }

    /**
     * Returns the preload Job, or null when ads are off or a valid ad is already held.
     */
    fun preloadAdIfNeeded(): Job? = if (AdvertHelper.currentAdConfig.canShowAds()
        && !isAdAvailable
    ) {
        scope.launch {
            loadAd()
        }
    } else null

    /**
     * Called by the controllers whenever they decide about showing (shown or not): starts loading
     * the next ad when none is held, so one is ready for the next request.
     */
    fun checkBlock(): Job? = preloadAdIfNeeded()

    suspend fun showAd(activity: FragmentActivity): Result<Boolean> = runCatching {
        require(isAdAvailable) { "No preloaded ad" }
        val ad = requireNotNull(adResult).getOrThrow()
        ad.show(activity).getOrThrow()
            .also {
                preloadAdIfNeeded()
            }
    }

    /**
     * Loads (if needed) and shows the ad on the current activity, and reports exactly one result
     * to the callback: a failure to load or show is reported as AdFailure, so the caller goes on.
     */
    suspend fun showAd(callback: (AdResult) -> Unit) {
        val activity = AdvertHelper.currentActivity
        val result = if (activity == null) Result.failure(Error("Activity is null")) else loadAndShowAd(activity)
        result.onSuccess {
            callback.invoke(AdDismissedResult(adDependencies.format, it))
        }.onFailure {
            callback.invoke(AdFailure(adDependencies.format, it))
        }
    }

    private companion object {
        // The loading dialog stays at least this long, so it does not flash.
        val minLoaderDisplayTime = 1.seconds
    }
}
