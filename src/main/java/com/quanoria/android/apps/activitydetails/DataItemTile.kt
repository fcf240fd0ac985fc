/*
 * Draws one grid tile as a padded column: an upper-case, dimmed title over the bold value.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tripdata.DataItemUI

/** One tile of a value grid: the item's title above its value and unit. */
@Composable
fun DataItemTile(item: DataItemUI, modifier: Modifier = Modifier) {
    // Padding comes after the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Column(
        modifier = modifier.padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // uppercase() ignores the device locale; the title is dimmed to 60% alpha.
        Text(
            text = item.title.uppercase(),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        // A non-null unit follows the value after a space; otherwise the value shows alone.
        Text(
            text = item.unit?.let { "${item.value} $it" } ?: item.value,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
