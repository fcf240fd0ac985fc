/*
 * Handles a broadcast that ends the current trip. onReceive fills in the handler and repository if
 * they are not yet set, then runs the work in a coroutine while the broadcast stays pending. There
 * the trip is ended, its name may be replaced by text from a notification reply under
 * key_stop_tracking, and the trip is saved. Both goAsync helpers call finish in a finally block,
 * so the broadcast is released on success and on failure.
 */
package com.quanoria.android.apps.uitrip

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.SingletonComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import com.quanoria.android.apps.datatrip.TripsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StopTrackingBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var tripHandler: TripHandler

    @Inject
    lateinit var tripsRepository: TripsRepository

    override fun onReceive(context: Context, intent: Intent?) {
        // The field injection Hilt's generated base class would do: from the app's component.
        if (!::tripHandler.isInitialized) {
            // A single check covers both fields, because they are always assigned together here.
            val component = (context.applicationContext as GeneratedComponentManager<*>)
                .generatedComponent() as SingletonComponentImpl
            tripHandler = component.provider38.get() as TripHandler
            tripsRepository = component.provider0.get() as TripsRepository
        }
        goAsync {
            onReceiveTrip(intent = intent)
        }
    }

    private suspend fun onReceiveTrip(
        intent: Intent?,
    ) {
        tripHandler.endTrip()
            ?.let { tripWithData ->
                tripWithData.apply {
                    // Whitespace-only text counts as non-empty and replaces the name; an empty or
                    // missing reply leaves the name as it was.
                    intent?.let { RemoteInput.getResultsFromIntent(it) }
                        ?.getCharSequence("key_stop_tracking")
                        ?.toString()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            trip.name = it
                        }
                }.also {
                    // This only runs when endTrip returns non-null; with null, nothing is saved.
                    tripsRepository.addTrip(it, false)
                }
            }
    }
}

// Keeps the broadcast alive until the block has finished running in a coroutine
private fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) {
    val pendingResult = goAsync()
    // The scope is new and not tied to the receiver, so the coroutine runs until block ends.
    CoroutineScope(SupervisorJob()).launch(context) {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}

/** Runs [block] in a new coroutine and finishes [pendingResult] once it completes or fails. */
internal fun CoroutineScope.goAsync(
    pendingResult: BroadcastReceiver.PendingResult,
    block: suspend CoroutineScope.() -> Unit,
) {
    launch {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}
