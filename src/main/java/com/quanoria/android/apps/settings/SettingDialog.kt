/*
 * Lists every SettingsField entry as a full-width button in a rounded dialog. A tap hands that
 * field to onSet and then closes through onDismiss. An outside dismiss closes without calling
 * onSet.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingDialog(onSet: (SettingsField) -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // Clip and background share one 12 dp shape, so ripples stay within the corners.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        Column {
            // Buttons follow the declaration order of SettingsField.entries, so each new field
            // shows up here automatically.
            SettingsField.entries.forEach { field ->
                TextButton(
                    onClick = {
                        onSet(field)
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Shows the enum constant's name as written, not a string resource.
                    Text(field.name)
                }
            }
        }
    }
}
