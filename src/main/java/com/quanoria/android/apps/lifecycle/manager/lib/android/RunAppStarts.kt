/*
 * Runs registered app-start listeners against a starting activity in priority order, letting each
 * one decide whether it displays something. The listeners are snapshotted under the shared lock.
 * The run stops early if a start canceller is observing, if the activity is below CREATED, or if a
 * listener displays data with no pending result.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import logging.Logger

internal suspend fun LifecycleManagerImpl.runAppStarts(activity: FragmentActivity) {
    var displayedData = false
    startingActivityRef = WeakReference(activity)
    // The list is copied under the lock so that listeners added or removed during this pass do not
    // affect it.
    val entries = synchronized(lock) { priorityListeners.toList() }
    // Listeners are sorted by type priority, then by action priority, both highest first. For
    // example, a listener with priorities (2, 0) runs before one with (1, 9).
    entries.sortedWith(compareByDescending<Pair<AppStartListener, Prioritized>> { pair -> pair.second.typePriority }.thenByDescending { pair -> pair.second.actionPriority })
        .forEach { (listener, priority) ->
        if (startCancellers.observers.isNotEmpty()) {
            Logger.instance.debug(
                "halo_lifecycle_lib",
                "Not calling app start cause its cancelled by lifecycles - ${startCancellers.observers}"
            )
            // Because forEach is inline, this return exits runAppStarts itself, not just the
            // current listener, so no later listener runs.
            return
        }
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED).not()) {
            Logger.instance.debug(
                "halo_lifecycle_lib",
                "Not calling app start cause activity is destroyed"
            )
            return
        }
        // Once data is displayed, only listeners that wait for more important actions still run
        if (displayedData && priority !is CallAfterMoreImportantActions) return@forEach
        when (val result = listener.perform(activity)) {
            NothingToDisplay -> Unit
            is DisplayingData -> {
                Logger.instance.debug(
                    "halo_lifecycle_lib",
                    "Running app start $listener with result DisplayingData"
                )
                result.task.invoke()
                return
            }

            is DisplayingDataWithPendingResult -> {
                Logger.instance.debug(
                    "halo_lifecycle_lib",
                    "Running app start $listener with result DisplayingDataWithPendingResult"
                )
                displayedData = true
                result.task.invoke()
            }
        }
    }
}
