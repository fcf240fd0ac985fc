/*
 * Receives trip emissions for TripService and keeps its notification in step with the trip state.
 * Each emission first launches the service's periodicUpdate on the IO dispatcher in the service
 * scope. It then shows a fixed paused or autopaused message, or passes the value to
 * updateNotification.
 */
package com.quanoria.android.apps.uitrip

import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.telvilor.coreui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import trip.TripWithData

class TripStateCollector(private val service: TripService) : FlowCollector<TripWithData?> {
    override suspend fun emit(value: TripWithData?) {
        // The launch is not awaited, so the notification is set without waiting for
        // periodicUpdate.
        service.serviceScope.launch(Dispatchers.IO) {
            service.periodicUpdate()
        }
        // The !! below cannot fail, since matching AUTOPAUSED or PAUSED needs value and trip to be
        // non-null.
        when (value?.trip?.state) {
            TripState.AUTOPAUSED -> {
                TripService.showNotification(
                    service,
                    service.getString(R.string.autopaused_notification),
                    value!!.trip!!.activityType
                )
            }
            TripState.PAUSED -> {
                TripService.showNotification(
                    service,
                    service.getString(R.string.paused),
                    value!!.trip!!.activityType
                )
            }
            else -> {
                // A null value, a null trip or any other state reaches this branch, with value
                // passed on as is.
                TripService.updateNotification(service, value)
            }
        }
    }
}
