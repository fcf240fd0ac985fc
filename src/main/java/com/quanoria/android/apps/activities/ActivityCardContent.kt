/*
 * Renders ActivityCard in a column and gives it two callbacks kept across recompositions. The
 * toggle handler leads through AdLoadingHandler to onToggle, and the state updater leads through
 * AdStateUpdater into filterState. Both rememberedValue reads are positional slots, so their order
 * must stay fixed.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import uistate.ActivityUiState

/**
 * Content of the activity card: remembers the ad-gated callbacks and renders [ActivityCard].
 */
class ActivityCardContent(
    private val uiState: ActivityUiState,
    private val onToggle: (String?) -> Unit,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val filterState: MutableState<Any>
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the checked bits of changed equal 16 and the composer may skip, the whole group is
        // skipped and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Recreate the handler only when the callback or the state changed
            val invalid = composer.changed(onToggle) or composer.changedInstance(uiState)
            var toggleHandler = composer.rememberedValue()
            if (invalid || toggleHandler === Composer.Empty) {
                toggleHandler = AdLoadingHandler(onToggle, uiState, 0)
                composer.updateRememberedValue(toggleHandler)
            }
            // This is built only when its slot is empty, so it keeps the filterState passed at
            // first composition.
            var stateUpdater = composer.rememberedValue()
            if (stateUpdater === Composer.Empty) {
                stateUpdater = AdStateUpdater(0, filterState)
                composer.updateRememberedValue(stateUpdater)
            }
            @Suppress("UNCHECKED_CAST")
            ActivityCard(
                uiState,
                toggleHandler as (ActivityUiState) -> Unit,
                stateUpdater as (Any?) -> Unit,
                onPrimary,
                onSecondary,
                null,
                composer,
                384,
            )
        }
    }
}
