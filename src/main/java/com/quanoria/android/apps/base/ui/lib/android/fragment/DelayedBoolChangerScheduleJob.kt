package com.quanoria.android.apps.base.ui.lib.android.fragment

import kotlinx.coroutines.delay

/**
 * Writes the value only after the full delay; cancelling the calling job discards the pending
 * change.
 */
private suspend fun DelayedBoolChanger.scheduleJob(value: Boolean) {
    delay(delayMillis.inWholeMilliseconds)
    changeFlow.value = value
}
