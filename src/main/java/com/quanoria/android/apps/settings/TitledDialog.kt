/*
 * Shows a full-width rounded modal dialog with a header row holding a title and a close button,
 * above a fixed-height list of twenty ScreenContent rows. The content sits inside
 * KimaFormatterProviderImpl, and every row gets the possibly null Kima it supplies, unchanged.
 * Each value a row reports goes to onSet together with the Context read during composition. The
 * close button and the dialog's dismiss request both call onDismiss.
 */
package com.quanoria.android.apps.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

// The title is shown in the header row beside the close button.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun TitledDialog(
    title: String,
    onSet: (context: Context, value: String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(12.dp))
    ) {
        // Captured here because the onSet callbacks below run outside composition, where
        // LocalContext cannot be read.
        val context = LocalContext.current
        KimaFormatterProviderImpl(context) { kima: Kima? ->
            Column {
                // This row holds the title and the close button, padded so it sits clear of the dialog's
                // rounded top edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 2.dp, start = 16.dp, end = 8.dp)
                ) {
                    // weight(1f) gives the title all the width left once the button is measured,
                    // which keeps the button at the row's end.
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.weight(1f)
                    )
                    // This 8dp end padding adds to the row's 8dp end padding, so the button sits
                    // 16dp from the dialog edge, matching the title's 16dp start inset.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                    ) {
                        // The tint is a fixed color rather than one taken from the theme. The 36dp
                        // size less 6dp padding on each side leaves 24dp for the glyph.
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = "Close",
                            tint = Color(0xFF2020B0),
                            modifier = Modifier
                                .size(36.dp)
                                .padding(6.dp)
                        )
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(lazyColumnHeight)
                ) {
                    // All 20 rows get identical arguments; the row index is not passed to
                    // ScreenContent.
                    items(20) {
                        ScreenContent(kima = kima, onSet = { onSet(context, it) })
                    }
                }
            }
        }
    }
}
