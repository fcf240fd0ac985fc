/*
 * Shows a full-width rounded modal dialog with a close button above a value picker section,
 * followed by a spacer. The picker runs inside KimaFormatterProviderImpl and receives the possibly
 * null Kima it supplies. Each value the picker sets goes to onSet with the Context read at the top
 * of the composable. The close button and the dialog's dismiss request both call onDismiss.
 */
package com.quanoria.android.apps.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
public fun ValueDialog(
    onSet: (context: Context, value: String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read outside the dialog's content lambda and captured by the picker's onSet lambda, which
    // runs outside composition and so cannot read CompositionLocals itself.
    val context = LocalContext.current
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(12.dp))
    ) {
        Column {
            IconButton(
                onClick = onDismiss
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(6.dp),
                    contentDescription = "Close"
                )
            }

            KimaFormatterProviderImpl(context) { kima: Kima? ->
                PlatformValuePickerSection(
                    kima = kima,
                    initialValue = "",
                    onSet = { value: String -> onSet(context, value) }
                )
            }
            // The spacer takes lazyColumnHeight, the same height the sibling dialogs give their
            // lists.
            Spacer(modifier = Modifier.height(lazyColumnHeight))
        }
    }
}
