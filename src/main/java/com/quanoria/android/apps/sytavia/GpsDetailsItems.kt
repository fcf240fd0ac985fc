package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tripdata.TripLabels

// One detail row per list index
internal fun gpsDetailsItems(details: TripLabels): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        when (index) {
            // The indices 0 to 8 fix the on-screen order of the rows. GpsDetailsList asks for
            // exactly 9 items, so adding or removing a branch here means changing that count too.
            0 -> {
                DetailRow(
                    title = details.speed.first,
                    value = details.speed.second
                )
            }

            1 -> {
                DetailRow(
                    title = details.distance.first,
                    value = details.distance.second
                )
            }

            2 -> {
                DetailRow(
                    title = details.duration.first,
                    value = details.duration.second
                )
            }

            3 -> {
                DetailRow(
                    title = details.ascent.first,
                    value = details.ascent.second
                )
            }

            4 -> {
                DetailRow(
                    title = details.descent.first,
                    value = details.descent.second
                )
            }

            5 -> {
                DetailRow(
                    title = details.altitude.first,
                    value = details.altitude.second
                )
            }

            6 -> {
                DetailRow(
                    title = details.heading.first,
                    value = details.heading.second
                )
            }

            7 -> {
                DetailRow(
                    title = details.accuracy.first,
                    value = details.accuracy.second
                )
            }

            // Satellites is the last index the list requests. Any other index falls through to the
            // empty branch and renders nothing, not an error.
            8 -> {
                DetailRow(
                    title = details.satellites.first,
                    value = details.satellites.second
                )
            }

            else -> {}
        }
    }
