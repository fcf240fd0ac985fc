/*
 * Renders one lazy-list row: it builds ParkResortItem for items[index] inside a replaceable group,
 * using the shared click handler. First it fills in the unknown change bits for scope and index by
 * asking the composer. It then skips the row when the composer is skipping and both arguments are
 * marked unchanged.
 */
package com.quanoria.android.barometer.parkresorts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

import resortui.ParkResortItem as ParkResortItemModel

class ParkResortsItemDefault4(
    private val items: List<Any?>,
    private val onClickInlined: (Any?) -> Unit,
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // When bits 0x6 are zero, the scope's state is unknown, so the composer decides: 4 marks
        // it changed, 2 unchanged.
        val resolvedice = when {
            (changed and 0x6) == 0 -> changed or if (composer.changed(scope)) 4 else 2
            else -> changed
        }
        // The same for index in bits 0x30: 0x20 marks it changed, 0x10 unchanged.
        val resolvedice1 = when {
            (resolvedice and 0x30) == 0 -> resolvedice or if (composer.changed(index)) 0x20 else 0x10
            else -> resolvedice
        }
        when {
            // Nothing to recompose when neither scope nor index changed
            (resolvedice1 and 0x93) == 0x92 && composer.skipping -> composer.skipToGroupEnd()
            else -> {
                // The cast throws if items holds anything other than ParkResortItem.
                val item = items[index] as ParkResortItemModel
                composer.startReplaceableGroup(134987021)
                com.quanoria.android.barometer.parkresorts.ParkResortItem(
                    item,
                    onClickInlined,
                    null,
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
