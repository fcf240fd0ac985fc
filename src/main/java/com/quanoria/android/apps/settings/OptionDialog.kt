/*
 * Presents a rounded, full-width dialog with OK and Cancel. OK reports true through onSet and then
 * closes. Cancel and an outside dismiss just close, so the only value onSet ever gets is true.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Needed because BasicAlertDialog is marked as an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionDialog(onSet: (Boolean) -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // Clip and background share one 12 dp shape, which keeps button press ripples within the
    // corners.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        Column {
            // Calling onSet first lets the caller apply the result before onDismiss removes the
            // dialog.
            TextButton(
                onClick = {
                    onSet(true)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(android.R.string.ok))
            }
            // onSet is not called here, so cancelling keeps whatever the caller already had.
            TextButton(onClick = { onDismiss() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    }
}
