/*
 * Draws one equipment status row from a BoatEquipmentStatusUI, with the name, the time of the last
 * change and a switch spread across the full width.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.sytavia.ui.BoatEquipmentStatusUI

/**
 * Row inside an equipment card: the equipment's name, the formatted time of the last change and
 * its on/off state (greyed unless [enabled]). The switch only shows the state; the card's click
 * toggles it.
 */
@Composable
fun StatusRowContent(equipment: BoatEquipmentStatusUI, enabled: Boolean) {
    // SpaceBetween pins the name to the start and the switch to the end, with the time between
    // them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name comes from equipmentLabel, so a sail shows its type's string and unlisted
        // equipment shows its id.
        Text(text = equipmentLabel(LocalContext.current, equipment.equipmentStatus))
        Text(text = equipment.time)
        // With onCheckedChange null the switch is display-only: it takes no taps and changes only
        // when equipmentStatus.isOn does.
        Switch(checked = equipment.equipmentStatus.isOn, onCheckedChange = null, enabled = enabled)
    }
}
