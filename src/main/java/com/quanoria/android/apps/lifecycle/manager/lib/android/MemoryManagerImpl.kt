/*
 * Polls the Java heap once a second while listeners exist and warns them when less than a fifth of
 * the maximum heap is left, at most once per ten seconds.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class MemoryManagerImpl(internal val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
    internal val listeners = mutableSetOf<MemoryWarningListener>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var loopJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // The loop starts only if listeners were registered before this onStart; a set loopJob
        // blocks a second loop until the running one completes.
        if (loopJob == null && listeners.isNotEmpty()) {
            val job = lifecycleOwner.lifecycleScope.launch {
                while (true) {
                    delay(1.toDuration(DurationUnit.SECONDS))
                    checkMemory()
                }
            }
            job.invokeOnCompletion { loopJob = null }
            loopJob = job
        }
    }

    private var lastCheck: Instant? = null

    /** When the last low-memory warning went out (null: none yet). */
    val lastLowMemoryDate: Instant? get() = lastCheck

    internal fun checkMemory() {
        val freeSpaceFraction = run {
            val runtime = Runtime.getRuntime()
            val allocatedMemory = runtime.totalMemory()
            val freeMemory = runtime.freeMemory()
            val allocatedFreeMemory = allocatedMemory - freeMemory
            val maxFreeMemory = runtime.maxMemory()
            val maxAvailableMemory =
                maxFreeMemory - allocatedFreeMemory // Free memory + extended allowed
            // Counts unallocated heap plus free space inside the allocated heap; e.g. max 256 MB,
            // total 128 MB and free 32 MB give (256 − 96) / 256 = 0.625.
            val freeSpaceFraction = maxAvailableMemory.toDouble() / maxFreeMemory
            freeSpaceFraction
        }
        // A warning needs under 0.2 free and no earlier warning within 10 seconds; the absolute
        // time difference measures the gap whatever its sign.
        if (freeSpaceFraction < 0.2) {
            val lastCheck = lastCheck
            // Don't send too many warnings
            if (lastCheck == null || (lastCheck - Clock.System.now()).absoluteValue > 10.toDuration(DurationUnit.SECONDS)) {
                this.lastCheck = Clock.System.now()
                listeners.forEach { it.memoryWarning(freeSpaceFraction) }
            }
        }
    }

}
