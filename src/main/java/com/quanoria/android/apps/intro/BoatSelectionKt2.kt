package com.quanoria.android.apps.intro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.telvilor.coreui.R

/**
 * First intro page. Sailboat is offered above motorboat, though the parameters list motorboat
 * first.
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

        // Equal-weight spacers above and below the buttons centre them vertically in the space
        // left under the title.
        Spacer(Modifier.weight(1f))

        // The tap is handled by the clickable modifier. Swapping the two content lambdas without
        // swapping the callbacks mislabels the buttons.
        ActionButton(
            content = { (IntroComposableLambdas.firstLambda as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
            modifier = Modifier.clickable(enabled = true) { onSailboat() },
            heightDp = 0.8f,
        )

        ActionButton(
            content = { (IntroComposableLambdas.secondLambda as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
            modifier = Modifier.clickable(enabled = true) { onMotorboat() },
            heightDp = 0.8f,
        )

        Spacer(Modifier.weight(1f))
    }
}
