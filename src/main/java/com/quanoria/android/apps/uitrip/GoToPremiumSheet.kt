/*
 * Shows a stateless modal bottom sheet with one message and one button; it stays up only while the
 * caller passes true, so closing relies on the caller turning that flag off in closeBottomSheet.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.R

/**
 * The sheet shown while [showBottomSheet] when a premium feature is asked for without a
 * subscription: "Buy Premium to unlock this feature" and a "Premium" button that closes the sheet
 * and runs [onGoToPremium]. A swipe down or a tap outside runs [closeBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoToPremiumSheet(showBottomSheet: Boolean, onGoToPremium: () -> Unit, closeBottomSheet: () -> Unit) {
    // Leaving composition removes the sheet at once, with no slide-out animation, when the flag
    // turns false.
    if (!showBottomSheet) return
    ModalBottomSheet(onDismissRequest = closeBottomSheet) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TextAlign.Center centres the wrapped lines; the column's alignment only centres the
            // text block.
            Text(stringResource(R.string.unlock_this_feature_buy), textAlign = TextAlign.Center)
            // Closes first, so the sheet is already asked to go away when onGoToPremium runs.
            Button(onClick = {
                closeBottomSheet()
                onGoToPremium()
            }) {
                Text(stringResource(R.string.premium))
            }
        }
    }
}
