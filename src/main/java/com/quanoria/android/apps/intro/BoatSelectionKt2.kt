/*
 * Renders the first intro step: a welcome heading, then two full-width buttons (sailboat above
 * motorboat) held midway down the screen by two equal weighted spacers. Each button reports its
 * tap through its own callback. Both buttons draw their content with the private row composable,
 * which pairs a theme-tinted icon with a label.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.telvilor.coreui.R

/**
 * The caller's modifier is extended rather than replaced, so anything it already carries stays
 * beneath the fill and the 32 dp padding. Each click calls its callback once, and what follows is
 * left to the caller.
 */
@Composable
fun BoatSelection(
    onMotorboat: () -> Unit,
    onSailboat: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.intro_welcome),
            color = androidx.compose.ui.graphics.Color.White,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            style = MaterialTheme.typography.headlineMedium,
        )

        // This spacer and the one after the buttons split the leftover height equally, so the pair
        // of buttons sits centred between the heading and the bottom edge.
        Spacer(Modifier.weight(1f))

        // Both buttons pass the same heightDp value of 0.8f so they render at matching height. The
        // click handler is attached through the modifier given to ActionButton.
        ActionButton(
            content = { BoatTypeRow(R.drawable.ic_sailboat, R.string.sailboat) },
            modifier = Modifier.clickable(enabled = true) { onSailboat() },
            heightDp = 0.8f,
        )

        ActionButton(
            content = { BoatTypeRow(R.drawable.ic_motorboat, R.string.motorboat) },
            modifier = Modifier.clickable(enabled = true) { onMotorboat() },
            heightDp = 0.8f,
        )

        Spacer(Modifier.weight(1f))
    }
}

/**
 * The icon and label row inside each boat button (ScreenLambda variants 13 and 14, which differ only
 * in the icon and the label).
 */
@Composable
private fun BoatTypeRow(iconResId: Int, labelResId: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // The content description is null because the label drawn beside the icon already names
        // the boat type. The tint gives the icon the same onBackground colour as that label.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
        )
        Text(
            text = stringResource(labelResId),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}
