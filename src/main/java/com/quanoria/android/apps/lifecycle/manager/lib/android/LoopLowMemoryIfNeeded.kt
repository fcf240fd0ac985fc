/*
 * Calls checkMemory once a second while listeners exist and the lifecycle is at least STARTED. The
 * loop ends as soon as either condition stops holding.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.lifecycle.Lifecycle
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun MemoryManagerImpl.loopLowMemoryIfNeeded() {
    delay(1.milliseconds)
    while (listeners.isNotEmpty() && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        checkMemory()
        delay(1.seconds)
    }
}
