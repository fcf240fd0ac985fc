/*
 * Composes one landscape equipment card for a lazy-list index: items[index] is cast to
 * BoatEquipmentStatusUI and passed to EquipmentCard with a remembered click callback built from
 * onEquipment. Compose change flags decide whether the card is recomposed or the previous output
 * is kept.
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

class SytaViaBoatScreenLandscapeItemContent(private val items: List<Any?>, private val onEquipment: (Equipment) -> Unit, val viewSize: ViewSize) {

    @Composable operator fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer = currentComposer, changedFlags: Int = 0) {
        // Compose change bits for the item scope and the index
        var flags = changedFlags
        // With no caller-supplied bits for the item scope, the composer is asked: 4 marks it
        // changed, 2 unchanged.
        if (changedFlags and 0x6 == 0) {
            flags = (if (composer.changed(lazyItem)) 4 else 2) or changedFlags
        }
        // Same for the index: 32 marks it changed, 16 unchanged.
        if (changedFlags and 0x30 == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }

        // The body is skipped only when the flags masked with 0x93 equal 146 and the composer is
        // skipping.
        if(flags and 0x93 != 146 || !composer.skipping) {
            val item = items[index]
            // An element of another type throws ClassCastException.
            val equipment = item as BoatEquipmentStatusUI
            composer.startReplaceableGroup(789655219)
            var invoked = composer.changed(onEquipment) or composer.changedInstance(equipment)
            var rememberedValue = composer.rememberedValue()
            // The callback is rebuilt when onEquipment or the equipment instance changes, or when
            // no value is stored yet.
            if (invoked or (rememberedValue === Composer.Empty)) {
                rememberedValue = InvokeWithTripAction(onEquipment, equipment, 1)
                composer.updateRememberedValue(rememberedValue)
            }
            // The card gets the big layout only for ViewSize.BIG.
            EquipmentCard(equipment, rememberedValue as () -> Unit, Modifier, viewSize == ViewSize.BIG)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
