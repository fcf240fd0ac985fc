/*
 * Shows a modal bottom sheet that reports a map download's progress and offers one action: Cancel
 * while it runs, OK once it finishes. The caller owns both visibility and progress. The sheet
 * cannot close itself, so it leaves the screen only when the caller passes isVisible as false.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.R

/**
 * The bottom sheet that follows a map download: the progress bar while it runs, then the
 * completed message. It cannot be swiped away; its button cancels the download, or at 1f
 * confirms the finished one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressOfDownloadingAtMapBSheet(
    isVisible: Boolean,
    progress: Float,
    onCompleted: () -> Unit,
    onCancel: () -> Unit,
) {
    // Hidden means nothing is composed at all.
    if (!isVisible) return
    // Vetoing every change to Hidden stops a swipe-down or a scrim tap from closing the sheet.
    // Skipping the partial state opens the sheet fully expanded at once.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    // The empty dismiss handler matches that veto, so dismiss requests are ignored and the sheet
    // stays on screen.
    ModalBottomSheet(onDismissRequest = {}, sheetState = sheetState) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = stringResource(R.string.map_download_title), style = MaterialTheme.typography.titleMedium)
            DownloadProgressContent(progress)
            // This is an exact float comparison: only progress equal to 1f swaps Cancel for OK, so
            // 0.999f still shows Cancel. A finished download must therefore be reported as exactly
            // 1f.
            if (progress == 1f) {
                TextButton(onClick = onCompleted) {
                    Text(text = stringResource(android.R.string.ok))
                }
            } else {
                TextButton(onClick = onCancel) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        }
    }
}
