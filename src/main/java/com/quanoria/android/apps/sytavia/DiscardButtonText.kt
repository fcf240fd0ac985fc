/*
 * Draws the bold Discard label in the theme's error colour. Instances built with highlighted set
 * get a larger type style and more bottom padding.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telvilor.coreui.R

class DiscardButtonText(val highlighted: Boolean) {
    @Composable
    operator fun invoke(
        rowScope: androidx.compose.foundation.layout.T_2,
        composer: androidx.compose.runtime.i_2 = currentComposer,
        changed: Int = 0,
    ) {
        // The body is skipped only when bits 0x11 of changed equal 16 and the composer reports
        // skipping. Any other bit pattern, such as changed = 0, redraws the label.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = stringResource(R.string.discard)
            val highlighted = this.highlighted
            val style: TextStyle
            // The same flag picks both the style and the padding. Highlighted gives bodyLarge with
            // 8 dp below; otherwise it is bodyMedium with 2 dp. The other three edges always stay
            // at 0.
            if (highlighted) {
                style = MaterialTheme.typography.bodyLarge
            } else {
                style = MaterialTheme.typography.bodyMedium
            }
            val fontWeight = FontWeight.Bold
            val color = MaterialTheme.colorScheme.error
            Text(
                text,
                androidx.compose.ui.Modifier.padding(0.dp, 0.dp, 0.dp, if (highlighted) 8.dp else 2.dp),
                color, fontWeight = fontWeight, style = style,
            )
        }
    }
}
