/*
 * Lists every Unit entry as a full-width button in a rounded dialog and bolds the entry equal to
 * the current distanceUnit. A tap passes that unit to onSet and then closes through onDismiss. An
 * outside dismiss only closes.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.tracker.coremodel.base.Unit

// Dialog for choosing the distance unit
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DistanceUnitDialog(
    distanceUnit: Unit,
    onSet: (Unit) -> kotlin.Unit,
    onDismiss: () -> kotlin.Unit,
    modifier: Modifier = Modifier
) {
    // The background uses the theme's background colour, where the sibling dialogs use surface.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(12.dp)),
    ) {
        Column {
            // Buttons follow the declaration order of Unit.entries, so a new unit appears without
            // changes here. Each label is the enum constant's name as written.
            Unit.entries.forEach { unit ->
                TextButton(
                    onClick = {
                        onSet(unit)
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // A null weight keeps the inherited one, so only the current unit stands out.
                    // Tapping that unit again still calls onSet with it.
                    Text(unit.name, fontWeight = if (unit == distanceUnit) FontWeight.Bold else null)
                }
            }
        }
    }
}
