/*
 * Shows a three-way format choice as a Material 3 alert dialog and leaves every outcome to the
 * caller's lambdas.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R

/**
 * Asks which format the file to import is in: the title, GPX and KML, and cancel. Shown while
 * [expanded]; the decompiled HistoryComposables hold its title and button texts.
 */
@Composable
fun ImportFormatDialog(
    expanded: Boolean,
    onGpx: () -> Unit,
    onKml: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The dialog disappears only when the caller sets expanded to false. None of the buttons
    // changes it, so each callback must clear it.
    if (!expanded) return
    // A back press or a tap outside calls onDismiss, just as cancel does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.select_import_format)) },
        confirmButton = {
            Row {
                // Both formats sit in one Row in the confirm slot, so they appear side by side.
                TextButton(onClick = onGpx) { Text(stringResource(R.string.gpx)) }
                TextButton(onClick = onKml) { Text(stringResource(R.string.kml)) }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(com.quanoria.android.apps.webcam.coredesignsystem.R.string.cancel))
            }
        },
    )
}
