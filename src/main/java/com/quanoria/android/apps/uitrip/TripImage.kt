/*
 * Draws one data item as a single-line label centred in a box whose size comes from the caller's
 * modifier.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tripdata.DataItemUI

/** The square tile of one export sheet row: the item's value and unit, centred in the given size. */
@Composable
fun TripImage(item: DataItemUI, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // With a unit the label is value, a space and unit, so 12.4 and km give 12.4 km; a null
        // unit shows the value alone, and text longer than one line is cut.
        Text(
            text = item.unit?.let { "${item.value} $it" } ?: item.value,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
