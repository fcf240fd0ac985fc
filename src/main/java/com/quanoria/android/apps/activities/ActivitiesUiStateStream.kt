/*
 * Turns a result of tracked trips into the activities screen content: a loading state, an error
 * state, or one card per trip. The private suspend function branches on the result type, reads the
 * unit settings once from the data store, and then builds each card. A card gets a title, a
 * formatted date, one data item per attribute type in the summary layout, and an optional preview
 * image URI. The public function returns a suspend lambda. That lambda wraps each TripWithData
 * list in a SuccessResponse, so only the success path runs from it.
 */
package com.quanoria.android.apps.activities

import android.content.Context
import android.net.Uri
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.telvilor.coreui.R
import files.FileUriHelper
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import logging.AnalyticsLogger
import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import trip.Trip
import trip.TripWithData
import app.tripdata.DataItemLabels
import app.tripdata.DataItemUI
import uistate.ActivityUiState
import java.util.ArrayList
import java.util.Calendar

import kotlin.NoWhenBranchMatchedException

// Maps the tracked trips result to the state shown on the activities screen.
private suspend fun activitiesUiStateStream(
    trackedTripsResult: Result3<List<Trip>>?,
    pairedWithWatch: Boolean,
    context: Context,
    display: TemperatureFormatter,
    preferences: FlowMarker,
    isBoat: Boolean
): ActivityContent {
    // EmptyResult is checked first and gives the loading placeholder; nothing is read from the
    // data store or the formatter in that case.
    if (trackedTripsResult is EmptyResult) {
        return ActivitiesLoadingState
    }
    // Anything that is neither a SuccessResponse nor an ErrorResponse throws
    // NoWhenBranchMatchedException; a null argument fails both is-checks and reaches that throw.
    if (trackedTripsResult !is SuccessResponse) {
        if (trackedTripsResult !is ErrorResponse) {
            throw NoWhenBranchMatchedException()
        }
        val rawMessage = trackedTripsResult.exception
        // The error text comes from AnalyticsLogger.describe applied to the exception; when the
        // ErrorResponse carries no exception, the literal "Error" is shown instead.
        return ErrorState(rawMessage?.let { AnalyticsLogger.describe(it) } ?: "Error")
    }
    val tripList = trackedTripsResult.data
    // The layout's item types are read once and shared by every trip, so each card gets one
    // DataItemUI per type, in the layout's order.
    val attributeTypes = TripSummaryLayouts.summaryLayout.itemTypes
    // The cast requires preferences to be a TrackerDataStore; any other FlowMarker throws
    // ClassCastException here, before any trip is mapped.
    val result = preferences as TrackerDataStore
    val distanceUnit = result.getDistanceUnit()
    // The boat-specific units are fetched only when isBoat is set and stay null otherwise; they
    // are passed as the extra argument to the distance and speed formatters below.
    val boatDistanceUnit = if (isBoat) result.getBoatDistanceUnit() else null
    val speedUnit = result.getSpeedUnit()
    val boatSpeedUnit = if (isBoat) result.getBoatSpeedUnit() else null
    val elevationUnit = result.getElevationUnit()
    // Sized to the trip count, since exactly one card is added per trip.
    val activityItems = ArrayList<ActivityUiState>(tripList.size)
    for (trip in tripList) {
        val string = trip.name
        var str: String
        // An empty name is replaced by a time-of-day title taken from the trip's start hour in the
        // default time zone; a non-empty name is used as it is.
        if (string.length == 0) {
            val instance = Calendar.getInstance()
            instance.setTimeInMillis(trip.date.time)
            // 11 = Calendar.HOUR_OF_DAY
            val i = instance.get(11)
            // The hour ranges are half-open: 6 to 11 is morning, 12 to 16 afternoon, 17 to 19
            // evening, and 20 to 23 plus 0 to 5 night. For example, a trip starting at 05:59 has
            // hour 5 and is titled night, while one starting at 17:00 is titled evening.
            if (6 <= i && i < 12) {
                str = context.getString(R.string.morning_trip)
            } else {
                if (12 <= i && i < 17) {
                    str = context.getString(R.string.afternoon_trip)
                } else {
                    str = if (17 <= i && i < 20)
                        context.getString(R.string.evening_trip)
                    else
                        context.getString(R.string.night_trip)
                }
            }
        } else {
            str = string
        }
        // display must be a UnitFormatter or this cast throws ClassCastException; the cast repeats
        // for each trip, but only the first one can fail.
        val unitFormatter2 = display as UnitFormatter
        val date = unitFormatter2.formatDateTime(trip.date.time)
        // Boat trips get no activity type on their card.
        val activityType = if (isBoat) null else trip.activityType
        val modelListUI = ArrayList<DataItemUI>(attributeTypes.size)
        // Labels are resolved with the formatter's context, while the fallback titles and the
        // preview URI use the context argument.
        val appContext = unitFormatter2.context
        val geoData = trip.geoData
        for (attributeType in attributeTypes) {
            var boatSpeedUnit2: String
            var boatDistanceUnit2: String
            var dataItem: DataItemUI
            // Ordinals that no branch lists reach the else branch and throw, so a layout holding
            // an unhandled type makes the whole mapping fail.
            val i2 = attributeType.ordinal
            // Branches are keyed by DataItemType ordinal
            when (i2) {
                7 -> {
                    // The value shows "-" when geoData is null or the formatter's first part is
                    // null. The unit is the pair's second part, or an empty string when there is
                    // no pair at all.
                    val value = geoData?.let { unitFormatter2.distanceParts(elevationUnit, it.ascentVertical, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value?.first != null) {
                        boatSpeedUnit2 = value.first
                    } else {
                        boatSpeedUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatSpeedUnit2, value?.second ?: "")
                }

                2 -> {
                    // Pace formats a trip field directly with no "-" fallback, and it gets only
                    // the general speed unit, not the boat one.
                    val pairParts = unitFormatter2.paceParts(speedUnit, trip.pace)
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, pairParts.first, pairParts.second)
                }

                3 -> {
                    // Max speed passes boatSpeedUnit as the third argument, which is null unless
                    // isBoat is set.
                    val speedParts = unitFormatter2.speedParts(
                        speedUnit,
                        trip.maxSpeed,
                        boatSpeedUnit
                    )
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, speedParts.first, speedParts.second)
                }

                18 -> {
                    // Ordinal 18 formats skiVertical with the elevation unit, the same field and
                    // unit that ordinal 6 uses below.
                    val value2 = geoData?.let { unitFormatter2.distanceParts(elevationUnit, it.skiVertical, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value2?.first != null) {
                        boatSpeedUnit2 = value2.first
                    } else {
                        boatSpeedUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatSpeedUnit2, value2?.second ?: "")
                }

                0 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    // Duration rows have no unit part; the third DataItemUI argument is null here,
                    // rather than the empty string used by the geo distance rows.
                    val string4 = UnitFormatter.formatDuration(trip.timeElapsed)
                    dataItem = DataItemUI(label, string4, null)
                }

                8 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    // Without geoData, the downhill time shows "-".
                    if (geoData != null) {
                        boatDistanceUnit2 = UnitFormatter.formatDuration(geoData.downhillTime)
                    } else {
                        boatDistanceUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatDistanceUnit2, null)
                }

                6 -> {
                    val value3 = geoData?.let { unitFormatter2.distanceParts(elevationUnit, it.skiVertical, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value3?.first != null) {
                        boatSpeedUnit2 = value3.first
                    } else {
                        boatSpeedUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatSpeedUnit2, value3?.second ?: "")
                }

                19 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (geoData != null) {
                        boatDistanceUnit2 = UnitFormatter.formatDuration(geoData.downhillTime)
                    } else {
                        boatDistanceUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatDistanceUnit2, null)
                }

                10 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    // Rest time is read from the trip itself, so unlike the geo-based times it
                    // never falls back to "-".
                    val string5 = UnitFormatter.formatDuration(trip.restTimeElapsed)
                    dataItem = DataItemUI(label, string5, null)
                }

                13 -> {
                    val speedParts2 = unitFormatter2.speedParts(
                        speedUnit,
                        trip.averageSpeed,
                        boatSpeedUnit
                    )
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, speedParts2.first, speedParts2.second)
                }

                14 -> {
                    // Highest and lowest elevation pass true as the third argument and use the
                    // elevation unit; they get no boat unit.
                    val altitudeParts = unitFormatter2.altitudeParts(
                        elevationUnit,
                        trip.highestElevation,
                        true
                    )
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, altitudeParts.first, altitudeParts.second)
                }

                15 -> {
                    val altitudeParts2 = unitFormatter2.altitudeParts(
                        elevationUnit,
                        trip.lowestElevation,
                        true
                    )
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, altitudeParts2.first, altitudeParts2.second)
                }

                // These ordinals always render "-" with no unit, whatever the trip holds.
                29, 30, 31, 32, 24, 25, 26, 27, 28 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, "-", null)
                }

                4 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    val text2: String
                    if (geoData != null) {
                        // Ride and lift counts are shown with toString, so a count of 0 appears as
                        // "0", which is distinct from the "-" used when geoData is missing.
                        text2 = geoData.rides.toString()
                    } else {
                        text2 = "-"
                    }
                    dataItem = DataItemUI(label, text2, null)
                }

                16 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    val text4: String
                    if (geoData != null) {
                        text4 = geoData.rides.toString()
                    } else {
                        text4 = "-"
                    }
                    dataItem = DataItemUI(label, text4, null)
                }

                5 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    val text3: String
                    if (geoData != null) {
                        text3 = geoData.lifts.toString()
                    } else {
                        text3 = "-"
                    }
                    dataItem = DataItemUI(label, text3, null)
                }

                17 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    val text: String
                    if (geoData != null) {
                        text = geoData.lifts.toString()
                    } else {
                        text = "-"
                    }
                    dataItem = DataItemUI(label, text, null)
                }

                23 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    // Calories are converted to Int before becoming text, so a fractional value
                    // such as 412.9 would show as 412.
                    dataItem = DataItemUI(label, trip.caloriesBurned.toInt().toString(), null)
                }

                21 -> {
                    // Downhill and uphill distances use the general distance unit. Both branches
                    // build the same DataItemUI shape, and only the value text differs between
                    // them.
                    val value4 = geoData?.let { unitFormatter2.distanceParts(distanceUnit, it.downhillDistance, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value4?.first != null) {
                        boatSpeedUnit2 = value4.first
                        dataItem = DataItemUI(label, boatSpeedUnit2, value4?.second ?: "")
                    } else {
                        boatSpeedUnit2 = "-"
                        dataItem = DataItemUI(label, boatSpeedUnit2, value4?.second ?: "")
                    }
                }

                11 -> {
                    val value5 = geoData?.let { unitFormatter2.distanceParts(distanceUnit, it.downhillDistance, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value5?.first != null) {
                        boatSpeedUnit2 = value5.first
                        dataItem = DataItemUI(label, boatSpeedUnit2, value5?.second ?: "")
                    } else {
                        boatSpeedUnit2 = "-"
                        dataItem = DataItemUI(label, boatSpeedUnit2, value5?.second ?: "")
                    }
                }

                1 -> {
                    // Total distance is read straight from the trip with no "-" fallback, and both
                    // parts come from the formatter's pair.
                    val distanceParts = unitFormatter2.distanceParts(
                        distanceUnit,
                        trip.totalDistance,
                        boatDistanceUnit
                    )
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    dataItem = DataItemUI(label, distanceParts.first, distanceParts.second)
                }

                22 -> {
                    val value6 = geoData?.let { unitFormatter2.distanceParts(distanceUnit, it.uphillDistance, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value6?.first != null) {
                        boatSpeedUnit2 = value6.first
                        dataItem = DataItemUI(label, boatSpeedUnit2, value6?.second ?: "")
                    } else {
                        boatSpeedUnit2 = "-"
                        dataItem = DataItemUI(label, boatSpeedUnit2, value6?.second ?: "")
                    }
                }

                12 -> {
                    val value7 = geoData?.let { unitFormatter2.distanceParts(distanceUnit, it.uphillDistance, boatDistanceUnit) }
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (value7?.first != null) {
                        boatSpeedUnit2 = value7.first
                        dataItem = DataItemUI(label, boatSpeedUnit2, value7?.second ?: "")
                    } else {
                        boatSpeedUnit2 = "-"
                        dataItem = DataItemUI(label, boatSpeedUnit2, value7?.second ?: "")
                    }
                }

                9 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (geoData != null) {
                        // Uphill time falls back to "-" without geoData, like the downhill time
                        // rows.
                        boatDistanceUnit2 = UnitFormatter.formatDuration(geoData.uphillTime)
                    } else {
                        boatDistanceUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatDistanceUnit2, null)
                }

                20 -> {
                    val label = DataItemLabels.getLabel(attributeType, appContext)
                    if (geoData != null) {
                        boatDistanceUnit2 = UnitFormatter.formatDuration(geoData.uphillTime)
                    } else {
                        boatDistanceUnit2 = "-"
                    }
                    dataItem = DataItemUI(label, boatDistanceUnit2, null)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Exactly one item is appended per attribute type, because every handled branch
            // assigns dataItem.
            modelListUI.add(dataItem)
        }
        var uri: Uri? = null
        val previewImageLocalPath = trip.previewImageLocalPath
        if (previewImageLocalPath != null) {
            // The preview URI stays null when the trip has no local image path; otherwise
            // FileUriHelper builds it from the context argument.
            uri = FileUriHelper.getUriForPath(context, previewImageLocalPath)
        }
        val id = trip.id
        // trip.fromWatch fills both the fifth and the eighth constructor arguments.
        // pairedWithWatch, which the public wrapper feeds with the lock flag, goes last.
        val item = ActivityUiState(
            id,
            str,
            date,
            activityType,
            trip.fromWatch,
            modelListUI,
            uri,
            trip.fromWatch,
            pairedWithWatch
        )
        activityItems.add(item)
    }
    // Cards keep the order of the incoming list; an empty list gives ContentData with no items,
    // not the loading state.
    return ContentData(activityItems)
}

/**
 * The combine step of the view model: each filtered trips list, with the current lock state,
 * becomes the screen content. The lock goes to every card's last flag.
 */
internal fun activitiesUiStateStream(
    context: Context,
    display: TemperatureFormatter,
    preferences: FlowMarker,
    isBoat: Boolean
): suspend (List<TripWithData>, Boolean) -> ActivityContent = { trips, dataLocked ->
    activitiesUiStateStream(SuccessResponse(trips.map { it.trip }), dataLocked, context, display, preferences, isBoat)
}
