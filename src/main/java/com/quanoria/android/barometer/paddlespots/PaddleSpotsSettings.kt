/*
 * Shows a dialog where the user picks a distance with a slider and sees the formatted value beside
 * it. The slider writes only to local state. OK passes that value to onSet. Cancel, back or
 * tapping outside calls onDismiss, so the chosen value is dropped.
 */
package com.quanoria.android.barometer.paddlespots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanoria.android.apps.tracker.coremodel.base.Unit

import app.format.TemperatureFormatter

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DistanceSettings(
    display: TemperatureFormatter,
    distanceUnit: Unit,
    distance: Float,
    onSet: (Float) -> kotlin.Unit,
    onDismiss: () -> kotlin.Unit,
    modifier: Modifier = Modifier,
) {
    // The remember call has no key, so the start value comes from distance on first composition
    // only. If distance changes while the dialog is open, the slider keeps the user's value.
    var localValue by remember { mutableFloatStateOf(distance) }

    // Dismissing by back or tapping outside takes the same path as Cancel, so slider changes are
    // lost.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Slider(
                    value = localValue,
                    onValueChange = { localValue = it },
                    valueRange = 0f..10_000f * 10,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(16.dp))
                // The label is formatted from localValue rather than distance, so it follows the
                // slider while it is dragged.
                Text(
                    text = display.formatDistance(distanceUnit, localValue, null),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.cancel))
                }
                // This button does not call onDismiss itself. Closing the dialog after a choice is
                // left to the caller's onSet.
                TextButton(onClick = { onSet(localValue) }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
