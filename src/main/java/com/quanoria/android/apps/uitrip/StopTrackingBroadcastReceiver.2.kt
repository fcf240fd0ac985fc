package com.quanoria.android.apps.uitrip

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] in a new coroutine and finishes [pendingResult] once it completes or fails. */
internal fun CoroutineScope.goAsync(
    pendingResult: BroadcastReceiver.PendingResult,
    block: suspend CoroutineScope.() -> Unit,
) {
    // The receiver's pending result stays open until this coroutine ends, so the broadcast
    // outlives onReceive.
    launch {
        try {
            block()
        } finally {
            // Finishing in finally releases the broadcast even when block throws or is cancelled.
            pendingResult.finish()
        }
    }
}
