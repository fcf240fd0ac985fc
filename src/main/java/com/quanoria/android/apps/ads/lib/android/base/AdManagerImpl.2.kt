package com.quanoria.android.apps.ads.lib.android.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogHider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock

@Suppress("unused")
internal class AdManagerImpl(
    private val adDependencies: BaseAdLoader
) {

    /**
     * Throws at construction if LifecycleManagerImpl.instance is null. Work launched here is tied
     * to the process lifecycle, not to any activity.
     */
    private val lifecycleScope: LifecycleCoroutineScope =
        requireNotNull(LifecycleManagerImpl.instance).processLifecycle.coroutineScope

    private var adResult: Result<BaseAdCompat>? = null
    private var loadJob: Deferred<Result<BaseAdCompat>>? = null

    fun isAdAvailable(): Boolean {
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
        // stored by the caller that started the load, not here.
        if (job?.isActive == true) {
            return try {
                job.await().getOrThrow()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        val loadTask = lifecycleScope.async {
            adDependencies.loadAdTask(this@AdManagerImpl)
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
            if(!isAdAvailable()) {
                val timeoutMillis = AdvertHelper.getCurrentAdConfig().common.maxLoaderDisplayTimeMillis
                // On timeout this throws, and runCatching turns it into a failure. Only the await
                // is cancelled; the async load keeps running in lifecycleScope.
                withTimeout(timeoutMillis) {
                    loadAd()
                }.getOrThrow()
            }
            val ad = requireNotNull(adResult).getOrThrow()
            val endTime = Clock.System
                .now()
            // Negative of the time spent so far
            val elapsed = startTime - endTime
            val remaining = elapsed + AdvertHelper.getCurrentAdConfig().common.minLoaderDisplayTimeMillis
            if (remaining > 0.seconds)
                delay(remaining)
            ad.show(activity).getOrThrow()
        }.also {
            // Runs on success and on failure, so the loading dialog is always dismissed.
            LoadingDialogHider.hideLoader(activity)
            if(it.isSuccess) {
                preloadAdIfNeeded()
            }
        }
    }

    /**
     * Returns the preload Job, or null when ads are off or a valid ad is already held.
     */
    fun preloadAdIfNeeded() = if(AdvertHelper.getCurrentAdConfig().shouldShowAds
        && !isAdAvailable()
    ) {
        lifecycleScope.launch {
            adDependencies.preloadAdTask(this@AdManagerImpl)
        }
    } else null

    suspend fun showAd(activity: FragmentActivity): Result<Boolean> = runCatching {
        require(isAdAvailable()) { "No preloaded ad" }
        val ad = requireNotNull(adResult).getOrThrow()
        ad.show(activity).getOrThrow()
            .also {
                preloadAdIfNeeded()
            }
    }
}
