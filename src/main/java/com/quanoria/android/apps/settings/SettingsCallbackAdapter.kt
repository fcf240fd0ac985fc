package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import boatlogs.BoatLogsRoute
import segmentdetails.ActivityDetailsSegmentRoute
import java.util.UUID

// Forwards to [delegate] in one of several shapes selected by [kind].
class SettingsCallbackAdapter(
    private val kind: Int,
    private val delegate: (Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
        0 -> {
            val value = p1 as Composer
            // Mask 3 keeps the low two bits of the changed-flags value; a result of 2 with a
            // skipping composer means nothing changed, so the group is skipped rather than
            // re-running the delegate.
            if (((p2 as Int) and 3) == 2 && value.skipping) {
                value.skipToGroupEnd()
            } else {
                // The delegate is always invoked with a changed-flags value of 0.
                delegate.invoke(value, 0)
            }
            return Unit
        }
        1 -> {
            val logId = p1 as UUID
            val tripId = p2 as UUID
            // Opens the trip's boat log (not the ongoing one), with "-" as the equipment type and
            // the engine off.
            delegate.invoke(
                BoatLogsRoute.DETAILS,
                BoatLogsRoute.buildRoute(
                    logId.toString(),
                    false,
                    tripId.toString(),
                    "-",
                    false
                )
            )
            return Unit
        }
        else -> {
            val tripId = p1 as UUID
            val segmentIndex = p2 as Long
            // Example: trip ID u and segment index 3 give
            // "activity_details_segment_details_route/u/3".
            delegate.invoke(
                ActivityDetailsSegmentRoute,
                "activity_details_segment_details_route/${tripId.toString()}/${segmentIndex}",
            )
            return Unit
        }
    }
    }
}
