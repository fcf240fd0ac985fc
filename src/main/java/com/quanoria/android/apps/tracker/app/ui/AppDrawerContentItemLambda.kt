/*
 * Renders one drawer list entry inside a lazy list. It first uses Compose change bits to decide
 * whether the item can be skipped. Otherwise it looks up the entry by index and reuses or rebuilds
 * a remembered click handler built from the coroutine scope, drawer state and click callback. It
 * then hands the entry and the handler to drawerItem.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

class AppDrawerContentItemLambda(
    private val items: List<AppDrawerItemInfo>,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val onClick: (DrawerItemType) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit>{

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the bits under mask 6 are unset, the caller gave no change info for scope, so the
        // composer is asked: 4 marks the scope as changed and 2 as the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The same check for index uses the next three bits, so 32 marks a change and 16 marks the
        // same value; for example, changed = 0 with both unchanged gives dirty = 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip this item when neither the scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index outside the items list makes get throw.
        val drawerItemInfo = items.get(index)
        composer.startReplaceGroup(-17503207)
        // The handler is rebuilt whenever any of the three captured values differs from the last
        // composition.
        val changedState = composer.changedInstance(coroutineScope) or composer.changed(drawerState) or composer.changed(onClick)
        var rememberedValue = composer.rememberedValue()
        // Composer.Empty is what rememberedValue returns when nothing has been stored yet, as on
        // the first composition.
        if (changedState || rememberedValue == Composer.Empty) {
            rememberedValue = AppDrawerNavHandler(coroutineScope, onClick, drawerState)
            composer.updateRememberedValue(rememberedValue)
        }
        drawerItem(drawerItemInfo, rememberedValue as (DrawerItemType) -> Unit, composer, 0)
        // Closes the group opened above; the skip path returns before that group is started.
        composer.endReplaceGroup()
    }
}
