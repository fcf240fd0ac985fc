/*
 * Lays out a message as a two-line block, with the title in the medium title style above the text
 * in the medium body style.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows a message: its title above its text.
 */
@Composable
fun MessageContent(stringValue: String, title: String, modifier: Modifier = Modifier) {
    // spacedBy puts 4dp only between the two texts, with none above the title or below the body.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        Text(text = stringValue, style = MaterialTheme.typography.bodyMedium)
    }
}
