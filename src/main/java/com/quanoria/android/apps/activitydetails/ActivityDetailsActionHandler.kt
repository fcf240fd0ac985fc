/*
 * Runs one-argument callbacks for the activity details screen, with switchCase fixed at
 * construction and source holding what that case acts on: a view model, a callback, or a Ref to an
 * animatable. invoke casts both source and its input to the types the chosen case expects, so a
 * wrong pairing throws ClassCastException at the first cast. Case 0 logs and starts an export,
 * cases 1 to 4 show an ad before calling source with a trip id, case 5 forwards an export type,
 * and any other value maps an animated offset to an IntOffset.
 */
package com.quanoria.android.apps.activitydetails

import androidx.lifecycle.viewModelScope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

import java.util.UUID

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

// Shared single-argument callback; switchCase selects the action performed on source.
class ActivityDetailsActionHandler : Function1<Any?, Any?> {
    /**
     * Any value outside 0 to 5 does not fail here but falls to the offset branch, which then reads
     * source as a Ref.
     */
    @kotlin.jvm.JvmField
    val switchCase: Int

    /**
     * Its type depends on switchCase, and nothing checks it before the cast in invoke.
     */
    @kotlin.jvm.JvmField
    val source: Any?

    constructor(source: Any?, switchCase: Int) {
        this.switchCase = switchCase
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (switchCase) {
            0 -> {
                // The cast comes before the log call, so a wrong input type throws before anything
                // is logged.
                val type = input as ExportType
                val exportType: String = type.name
                analytics.AnalyticsTracker.logAction("ActionExportTrips", mapOf(Pair("ExportType", exportType)))
                val activityDetailsVm = this.source as ActivityDetailsViewModel
                // The state is read once; if it is not Content, or the loaded trip has no id, the
                // export is logged but nothing is exported.
                val current = activityDetailsVm.activityDetailsUiStateStream.value
                val loaded = if (current is Content) current else null
                if (loaded != null) {
                    val tripId: UUID? = loaded.data.id
                    if (tripId != null) {
                        // exportTrip runs in a coroutine on the view model's scope, so invoke
                        // returns Unit before the export finishes.
                        activityDetailsVm.viewModelScope.launch {
                            activityDetailsVm.exportTrip(tripId, type)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val tripId = input as UUID
                // Throws if no ad manager is set; navigation runs only through the callback passed
                // to show.
                val adManager = requireNotNull(AdvertHelper.adsManager)
                // Cases 1 to 4 differ only in the screen that the navigation they are given opens
                // for the trip.
                adManager.show(null, null) { (source as (Any?) -> Any?)(tripId) }
                return Unit
            }
            2 -> {
                val tripId = input as UUID
                val adManager = requireNotNull(AdvertHelper.adsManager)
                adManager.show(null, null) { (source as (Any?) -> Any?)(tripId) }
                return Unit
            }
            3 -> {
                val tripId = input as UUID
                val adManager = requireNotNull(AdvertHelper.adsManager)
                adManager.show(null, null) { (source as (Any?) -> Any?)(tripId) }
                return Unit
            }
            4 -> {
                val tripId = input as UUID
                val adManager = requireNotNull(AdvertHelper.adsManager)
                adManager.show(null, null) { (source as (Any?) -> Any?)(tripId) }
                return Unit
            }
            5 -> {
                // Unlike case 0, this passes the export type straight to source, with no logging
                // and no state check.
                val type = input as ExportType
                (source as Function1<Any?, Any?>).invoke(type)
                return Unit
            }
            else -> {
                // Vertical offset taken from the animated position, horizontal offset stays 0.
                val animatable = (source as Ref.ObjectRef<*>).element as androidx.compose.animation.core.Animatable<*, *>
                // Example: an animated Offset of (40.0, 12.6) gives IntOffset(0, 13). The cast
                // fails if the animatable holds anything but an Offset.
                val offsetY = (animatable.value as Offset).y
                return IntOffset(0, offsetY.roundToInt())
            }
        }
    }
}
