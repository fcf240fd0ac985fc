/*
 * Passes each received battery intent to TripService, handling it in the service's coroutine
 * scope.
 */
package com.quanoria.android.apps.uitrip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch

/**
 * The battery receiver of [TripService]: each ACTION_BATTERY_CHANGED goes to the service's
 * low-battery rule.
 */
class LifecycleBinder(private val service: TripService) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // launch returns at once, so onReceive does not wait for handleBatteryLevel; the work
        // lives as long as serviceScope.
        service.serviceScope.launch {
            service.handleBatteryLevel(intent)
        }
    }
}
