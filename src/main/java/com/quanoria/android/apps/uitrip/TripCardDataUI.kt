package com.quanoria.android.apps.uitrip

import app.trip.model.SytaViaGridDataAdvanced
import app.trip.model.SytaViaGridDataSimple
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType

/**
 * The summary layout of a trip card: the two live grids and the lists of values shown per card
 * kind, in the order TripSummaryLayouts passes them. [itemTypes] are the values of an activity card,
 * [dataItemTypes] (time, distance, elevation gain) those of the week and month summaries,
 * [downhillItemTypes] and [uphillItemTypes] those of a descent and a climb in the segment list,
 * [detailsData] and [segmentsData] the value cards and the segment cards of the activity details.
 */
data class TripCardDataUI(
    val simpleGrid: SytaViaGridDataSimple,
    val advancedGrid: SytaViaGridDataAdvanced,
    val itemTypes: List<DataItemType>,
    val avgSpeedItems: List<DataItemType>,
    val timeDistanceSpeedItems: List<DataItemType>,
    val uphillItemTypes: List<DataItemType>,
    val downhillItemTypes: List<DataItemType>,
    val segmentsData: List<DataItemType>,
    val timeDistanceVerticalItems: List<DataItemType>,
    val dataItemTypes: List<DataItemType>,
    val distanceVerticalSpeedPaceItems: List<DataItemType>,
    val detailsData: List<DataItemType>,
    val secondTimeDistanceElevationItems: List<DataItemType>,
    val thirdTimeDistanceElevationItems: List<DataItemType>,
)
