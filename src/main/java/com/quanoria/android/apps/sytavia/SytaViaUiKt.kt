package com.quanoria.android.apps.sytavia

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sytavia.ui.BoatEquipmentStatusUI

/**
 * Thin wrapper around a clickable Card with default colors, shared by cards in this screen.
 */
@Composable
fun ClickableCard(
    content: @Composable () -> Unit,
    onClick: () -> Unit, modifier: Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(),
    ) {
        content()
    }
}


/**
 * Displays an equipment status card.
 *
 * @param equipment The equipment status information.
 * @param onClick Callback invoked when the card is clicked.
 */
@Composable
fun EquipmentCard(
    equipment: BoatEquipmentStatusUI,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = false
) {
    // The enabled flag is only passed to the row content; the card itself stays clickable
    // whichever value it has.
    ClickableCard(
        onClick = onClick,
        modifier = modifier,
        content = {
            StatusRowContent(equipment, enabled)
        })
}
