/*
 * Offers two pace strategies, PEAK_VALLEY and EVEN, as full-width buttons in a rounded dialog. A
 * tap sends that strategy to onSet and then closes through onDismiss. Dismissing from outside
 * closes without calling onSet.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The experimental opt-in covers BasicAlertDialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickerDialog(onSet: (PaceStrategy) -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // Clipping with the same shape as the background keeps ripples inside the rounded corners.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        Column {
            // The buttons are written out rather than built from PaceStrategy.entries, so only
            // these two values are ever offered, whatever else the enum declares.
            TextButton(
                onClick = {
                    onSet(PaceStrategy.PEAK_VALLEY)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The label is the constant's name as written.
                Text(PaceStrategy.PEAK_VALLEY.name)
            }
            TextButton(
                onClick = {
                    onSet(PaceStrategy.EVEN)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Same order as above: report the strategy first, then close.
                Text(PaceStrategy.EVEN.name)
            }
        }
    }
}
