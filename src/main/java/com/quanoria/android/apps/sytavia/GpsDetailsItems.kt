/*
 * Turns a list index into one DetailRow built from a TripLabels pair, with the pair's first
 * element as the title and its second as the value. GpsDetailsList asks for nine items, so indices
 * 0 through 8 each have a branch. Rows appear in that fixed order: position first, then motion,
 * then the four elevation sources.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tripdata.TripLabels

// One detail row per list index
internal fun gpsDetailsItems(details: TripLabels): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        when (index) {
            // Indices 0 and 1 give the position, latitude before longitude.
            0 -> {
                DetailRow(
                    title = details.latitude.first,
                    value = details.latitude.second
                )
            }

            1 -> {
                DetailRow(
                    title = details.longitude.first,
                    value = details.longitude.second
                )
            }

            2 -> {
                DetailRow(
                    title = details.bearing.first,
                    value = details.bearing.second
                )
            }

            // Indices 2 to 4 give bearing, accuracy and speed, each read from its own pair.
            3 -> {
                DetailRow(
                    title = details.accuracy.first,
                    value = details.accuracy.second
                )
            }

            4 -> {
                DetailRow(
                    title = details.speed.first,
                    value = details.speed.second
                )
            }

            // Indices 5 to 8 list the elevations, starting with the average and followed by each
            // source it could come from.
            5 -> {
                DetailRow(
                    title = details.averageElevation.first,
                    value = details.averageElevation.second
                )
            }

            6 -> {
                DetailRow(
                    title = details.gpsElevation.first,
                    value = details.gpsElevation.second
                )
            }

            7 -> {
                DetailRow(
                    title = details.networkElevation.first,
                    value = details.networkElevation.second
                )
            }

            // The barometer elevation is the last index the list requests. Any other index falls through to the
            // empty branch and renders nothing, not an error.
            8 -> {
                DetailRow(
                    title = details.barometerElevation.first,
                    value = details.barometerElevation.second
                )
            }

            else -> {}
        }
    }
