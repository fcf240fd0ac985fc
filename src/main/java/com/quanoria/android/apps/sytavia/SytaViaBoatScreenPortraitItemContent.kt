/*
 * Composes one portrait equipment card for a lazy-list index, casting items[index] to
 * BoatEquipmentStatusUI and giving EquipmentCard a remembered click callback built from
 * onEquipment. Change flags for the item scope and index decide whether the card is recomposed or
 * skipped.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import boat.Equipment
import androidx.compose.ui.Modifier
import app.sytavia.ui.BoatEquipmentStatusUI
import com.quanoria.android.apps.sytavia.model.ViewSize

class SytaViaBoatScreenPortraitItemContent(private val items: List<Any?>, private val onEquipment: (Equipment) -> Unit, val viewSize: ViewSize) {

    @Composable operator fun invoke(item: LazyItemScope, index: Int, composer: Composer = currentComposer, changedFlags: Int = 0) {
        // Compose change bits for the item scope and the index
        var flags = changedFlags
        // Without caller-supplied scope bits, composer.changed sets 4 for a changed scope or 2 for
        // an unchanged one.
        if (changedFlags and 0x6 == 0) {
            flags = (if (composer.changed(item)) 4 else 2) or changedFlags
        }
        // For the index, 32 means changed and 16 unchanged.
        if (changedFlags and 0x30 == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }

        // Skips only when the flags masked with 0x93 equal 146 and the composer allows skipping.
        if(flags and 0x93 != 146 || !composer.skipping) {
            val item = items[index]
            val equipment = item as BoatEquipmentStatusUI
            composer.startReplaceableGroup(478011743)
            // A new callback is stored when the handler or the equipment instance changed, or the
            // slot is still Composer.Empty.
            var invoked = composer.changed(onEquipment) or composer.changedInstance(equipment)
            var rememberedValue = composer.rememberedValue()
            if (invoked or (rememberedValue === Composer.Empty)) {
                rememberedValue = InvokeWithTripAction(onEquipment, equipment, 2)
                composer.updateRememberedValue(rememberedValue)
            }
            // The big layout is passed only when viewSize is ViewSize.BIG.
            EquipmentCard(equipment, rememberedValue as () -> Unit, Modifier, viewSize == ViewSize.BIG)
            composer.endReplaceableGroup()
        } else {
            // Keeps the output from the previous composition of this group.
            composer.skipToGroupEnd()
        }
    }
}
