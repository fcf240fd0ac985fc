package com.quanoria.android.apps.uitrip

import kotlinx.coroutines.flow.FlowCollector
import trip.TripWithData

/**
 * Collects the recording for [TripService]: each change of the trip refreshes the notification
 * and gives the periodic save its chance.
 */
class TripCallback(private val service: TripService) : FlowCollector<TripWithData?> {

    override suspend fun emit(value: TripWithData?) {
        TripService.updateNotification(service, value)
        service.periodicUpdate()
    }
}
