package com.quanoria.android.apps.base.ui.lib.android.fragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Writes the value only after the full delay; cancelling the calling job discards the pending
 * change.
 */
private suspend fun DelayedBoolChanger.scheduleJob(value: Boolean) {
    delay(delayMillis)
    changeFlow.value = value
}

/** Starts the delayed write in the changer's scope (scheduleChange keeps the job to cancel it). */
internal fun DelayedBoolChanger.launchScheduleJob(value: Boolean): Job = scope.launch { scheduleJob(value) }
