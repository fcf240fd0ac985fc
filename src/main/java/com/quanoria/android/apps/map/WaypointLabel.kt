/*
 * Draws a waypoint's description as a small rounded, shadowed label on the theme background, used
 * as a waypoint marker's info window.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ui.map.WaypointMarkerUI

@Composable
internal fun WaypointLabel(waypoint: WaypointMarkerUI) {
    // A null description shows as empty text, and the padding sits inside the clipped, coloured
    // background.
    Text(
        text = waypoint.description ?: "",
        modifier = Modifier
            .clip(RoundedCornerShape(42.dp))
            .shadow(8.dp)
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(42.dp))
            .padding(6.dp),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.labelMedium,
    )
}
