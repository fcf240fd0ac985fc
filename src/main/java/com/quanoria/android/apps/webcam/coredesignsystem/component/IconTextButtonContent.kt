/*
 * Lays out a full-width row with a fixed icon on the left, a bold centred label filling the middle
 * and an empty spacer on the right.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun IconTextButtonContent(iconRes: Int, label: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so the icon gets no spoken label and the text carries the
        // meaning for accessibility.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
        )
        // weight(1f, true) gives the text all the width left after the 32dp icon and the 26dp
        // spacer.
        Text(
            text = label,
            modifier = Modifier.weight(1f, true).fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
        // The spacer is narrower than the icon, so the label sits slightly right of the row's
        // middle. On a 320dp row the text area spans 32 to 294dp, which centres it at 163dp, 3dp
        // right of the middle.
        Spacer(modifier = Modifier.size(26.dp))
    }
}
