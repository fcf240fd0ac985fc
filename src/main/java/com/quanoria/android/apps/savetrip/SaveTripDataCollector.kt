/*
 * Ends the current trip through the view model's trip handler and emits exactly one value: a built
 * preview state, or null with the error flag raised when no trip comes back. The preview bundles
 * the trip, its map layer config, formatted summary items, and the trip's own name and activity
 * type. It uses distance, speed and elevation units read from the data store.
 */
package com.quanoria.android.apps.savetrip

import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts

import kotlinx.coroutines.flow.FlowCollector

import app.format.UnitFormatter
import preview.ActivityPreviewState
import trip.TripWithData
import trip.toMapLayerConfig

/**
 * Internal helper: собирает превью трека из [SaveTripViewModel.tripHandler]
 * и отправляет его (или null, если трека нет) в collector.
 */
internal class SaveTripDataCollector(private val viewModel: SaveTripViewModel) {
    suspend fun collect(collector: FlowCollector<ActivityPreviewState?>) {
        val trip = viewModel.tripHandler.endTrip()
        // A null trip sets isError before the emit, so observers already see the error when the
        // null preview arrives.
        if (trip == null) viewModel.isError.value = true
        collector.emit(trip?.let { buildPreview(it) })
    }

    private suspend fun buildPreview(trip: TripWithData): ActivityPreviewState {
        val dataStore = viewModel.preferences as TrackerDataStore
        val distanceUnit = dataStore.distanceUnit()
        val speedUnit = dataStore.speedUnit()
        val elevationUnit = dataStore.elevationUnit()
        // Boat mode depends only on selectedActivity matching BOAT's value. For any other activity
        // the extra units stay null and isStats is true.
        val isBoat = viewModel.selectedActivity == ApplicationType.BOAT.value
        // Дополнительные единицы запрашиваются только для ApplicationType.BOAT
        val boatDistanceUnit = if (isBoat) dataStore.boatDistanceUnit() else null
        val boatSpeedUnit = if (isBoat) dataStore.boatSpeedUnit() else null
        val summaryLayout = TripSummaryLayouts.summaryLayout
        return ActivityPreviewState(
            data = trip,
            hasTrack = trip.toMapLayerConfig(true),
            tripSummaries = summaryLayout.itemTypes.map { dataItemType ->
                (viewModel.display as UnitFormatter).formatDataItem(
                    dataType = dataItemType,
                    tripWithData = trip,
                    distanceUnit = distanceUnit,
                    paceUnit = speedUnit,
                    altitudeUnit = elevationUnit,
                    extraDistanceUnit = boatDistanceUnit,
                    extraSpeedUnit = boatSpeedUnit
                )
            },
            name = trip.trip.name,
            activityType = trip.trip.activityType,
            isStats = !isBoat
        )
    }
}
