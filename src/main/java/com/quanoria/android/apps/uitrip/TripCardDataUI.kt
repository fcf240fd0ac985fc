package com.quanoria.android.apps.uitrip

import app.trip.model.SytaViaGridDataAdvanced
import app.trip.model.SytaViaGridDataSimple
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType

/**
 * The summary layout of a trip card: the two live grids and the lists of values shown per card
 * kind, in the order TripSummaryLayouts passes them. [itemTypes] are the values of an activity card.
 */
data class TripCardDataUI(
    val simpleGrid: SytaViaGridDataSimple,
    val advancedGrid: SytaViaGridDataAdvanced,
    val itemTypes: List<DataItemType>,
    val avgSpeedItems: List<DataItemType>,
    val timeDistanceSpeedItems: List<DataItemType>,
    val secondTimeDistanceSpeedItems: List<DataItemType>,
    val secondTimeDistanceSpeedMaxItems: List<DataItemType>,
    val segmentItems: List<DataItemType>,
    val timeDistanceVerticalItems: List<DataItemType>,
    val timeDistanceElevationItems: List<DataItemType>,
    val distanceVerticalSpeedPaceItems: List<DataItemType>,
    val distanceElevationSpeedPaceItems: List<DataItemType>,
    val secondTimeDistanceElevationItems: List<DataItemType>,
    val thirdTimeDistanceElevationItems: List<DataItemType>,
)
