/*
 * Draws one preview value as a two-line column: a dimmed title over the value, each kept to a
 * single line.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.tripdata.DataItemUI

/** One value of a card's preview row: its title above the value and its unit. */
@Composable
fun DataItemView(item: DataItemUI) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Half-alpha onSurface dims the title against the value below it.
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        // A non-null unit is appended after a space, as in "12.4 km"; with a null unit the value
        // shows alone.
        Text(
            text = item.unit?.let { "${item.value} $it" } ?: item.value,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
