package com.quanoria.android.apps.ads.lib.android.base

import androidx.fragment.app.FragmentActivity
import kotlin.Result
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdManagerImpl(
    val adDependencies: BaseAdLoader,
    private val scope: CoroutineScope
) : AdManager {

    // Last load result, shown by showAd
    private var adResult: Result<BaseAdCompat>? = null

    private suspend fun loadAd(): Result<BaseAdCompat> {
        val loadTask = scope.async {
            runCatching {
                // Waits 0.1 seconds before requesting, so every load starts at least 100 ms after
                // it is called.
                delay(0.1.toDuration(DurationUnit.SECONDS))
                // getOrThrow turns a failed load into an exception that runCatching captures, so
                // the caller gets a failed Result instead of a thrown error.
                adDependencies.load().getOrThrow()
            }
        }

        return loadTask.await()
    }

    override suspend fun loadAndShowAd(activity: FragmentActivity): Result<Unit?> {

        val result = runCatching {
            var result: Result<BaseAdCompat>? = null
            coroutineScope {
                // The load runs in the injected scope, and join waits for it, so adResult is
                // assigned only after loading has finished.
                scope.launch {
                    result = loadAd()
                }.join()
            }
            adResult = result
        }
        // Showing happens only if loading succeeded; a failure while showing becomes a failed
        // Result.
        return result.mapCatching { showAd(activity).getOrThrow() }
    }
    override suspend fun showAd(activity: FragmentActivity): Result<Unit?> {
        return runCatching {
            // With no stored result or a failed load, this returns success with null and shows
            // nothing.
            adResult?.getOrNull()?.show(activity)?.getOrThrow()
        }
    }

    override suspend fun preloadAdIfNeeded() {
        scope.launch {
            loadAd()
        }
    }
}
