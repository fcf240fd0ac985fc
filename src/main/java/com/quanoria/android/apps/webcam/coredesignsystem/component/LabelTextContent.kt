/*
 * Renders one bold, centred line of text whose style and padding follow enabled and whose colour
 * follows selected.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun LabelTextContent(text: String, enabled: Boolean, selected: Boolean) {
    // Enabled uses titleSmall with 4 vertical and 2 horizontal padding; disabled uses titleMedium
    // with 6 vertical and 4 horizontal padding.
    val textStyle = if (enabled) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium
    // Colour depends only on selected: primary when selected and onSurface otherwise, whatever the
    // value of enabled.
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    // maxLines = 1 with TextOverflow.Clip cuts off text that does not fit at the edge, with no
    // ellipsis, and softWrap cannot add a second line.
    Text(
        text = text,
        modifier = Modifier
            .padding(vertical = if (enabled) 4.dp else 6.dp)
            .padding(horizontal = if (enabled) 2.dp else 4.dp),
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = 1,
        style = textStyle,
    )
}
