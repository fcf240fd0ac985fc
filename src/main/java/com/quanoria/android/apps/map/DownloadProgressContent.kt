/*
 * Shows a download's progress as a bar with a whole-number percentage while it runs, and a
 * completion message once progress reaches 1; the download dialog uses it as its body.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telvilor.coreui.R

@Composable
internal fun DownloadProgressContent(progress: Float) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // Only an exact 1f switches to the completion text, so 0.999 still shows the bar.
        if (progress == 1f) {
            Text(
                text = stringResource(R.string.map_download_completed),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
        } else {
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxWidth(1f)
            )
            // toInt truncates: 0.456 shows "45%" and 0.999 shows "99%", so the label never reads
            // 100 while the bar is shown.
            Text(
                text = "${(progress * 100).toInt()}%",
                modifier = Modifier.padding(
                    top = 12.dp
                ),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
