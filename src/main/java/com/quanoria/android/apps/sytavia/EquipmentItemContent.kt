/*
 * Renders one row of a lazy list of boat equipment: it looks up the item at the given index,
 * reuses or rebuilds that item's click callback from the composer's remembered slot, and draws an
 * EquipmentCard with it.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sytavia.ui.BoatEquipmentStatusUI

internal class EquipmentItemContent(
    private val items: List<BoatEquipmentStatusUI>,
    private val onEquipment: (BoatEquipmentStatusUI) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits under mask 6 of changed already describe the scope; otherwise ask the composer,
        // giving 4 if the scope changed and 2 if not.
        val scopeDirty = if (changed and 6 != 0) {
            changed
        } else {
            (if (composer.changed(lazyItem)) {
                4
            } else {
                2
            }) or (changed)
        }

        // Same for the index under mask 0x30; with changed = 0 and an unchanged scope and index,
        // dirty is 2 or 16 = 18.
        val dirty = if (changed and 0x30 != 0) {
            scopeDirty
        } else {
            (if (composer.changed(index)) {
                32
            } else {
                16
            }) or (scopeDirty)
        }

        // Skip only when neither the scope nor the index changed and the composer allows skipping
        if (dirty and 0x93 != 0x92 || !composer.skipping) {
            // Throws if index is outside items.
            val item = items[index]
            composer.startReplaceableGroup(-1195810852)
            // Uses or rather than ||, so both checks run and record their slots on every pass.
            val dynamicTripSelected = composer.changed(onEquipment) or composer.changedInstance(item)
            val cachedResult = composer.rememberedValue()
            val callback = if (dynamicTripSelected || cachedResult == Composer.Companion.Empty) {
                val callback = EquipmentClickAction(onEquipment, item, 0)
                composer.updateRememberedValue(callback)
                callback
            } else {
                cachedResult
            }

            EquipmentCard(
                equipment = item,
                onClick = callback as () -> Unit,
                modifier = Modifier,
                false,
                composer = composer,
                changed = 384,
                changed1 = 8
            )
            composer.endReplaceableGroup()
        } else {
            // Skipping jumps past the whole group, so the card from the previous pass stays as it
            // was.
            composer.skipToGroupEnd()
        }
    }
}
