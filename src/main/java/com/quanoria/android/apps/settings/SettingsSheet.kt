/*
 * Shows a full-width modal dialog with a close button above a fixed-height scrolling list of
 * twenty ScreenContent rows. Each value a row reports reaches the caller's onSet together with the
 * Android Context read during composition. The close button and the dialog's own dismiss request
 * both call onDismiss, and the composable keeps no state of its own.
 */
package com.quanoria.android.apps.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SettingsSheet(
    onSet: (context: Context, value: String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping and then painting the background with the same 12dp shape rounds both the content
    // and the surface color, so no square corner shows behind the rounded edge.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(12.dp))
    ) {
        // Read here, during composition, because CompositionLocals cannot be read inside the later
        // onSet callback; the row lambda below captures this value instead.
        val context = LocalContext.current
        Column {
            IconButton(
                onClick = onDismiss
            ) {
                // The 36dp size minus 6dp padding on each side leaves a 24dp area for the glyph.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(6.dp),
                    contentDescription = "Close"
                )
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(lazyColumnHeight)
            ) {
                // Each of the 20 rows gets the same arguments, and the row index is not passed to
                // ScreenContent.
                items(20) {
                    ScreenContent(onSet = { onSet(context, it) })
                }
            }
        }
    }
}
