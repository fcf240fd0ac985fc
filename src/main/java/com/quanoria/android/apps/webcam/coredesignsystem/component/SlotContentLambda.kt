package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Runs the `content` lambda as a Card slot (kinds 0 and 1) or a TopAppBar slot (any other kind).
class SlotContentLambda(
    private val content: ComposableLambda,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        // Kinds 0 and 1 cast scope to ColumnScope; any other kind casts it to RowScope, so a scope
        // of the wrong type throws ClassCastException.
        when (kind) {
            0 -> invoke(scope as ColumnScope, composer as Composer, changed as Int)
            1 -> invoke(scope as ColumnScope, composer as Composer, changed as Int)
            else -> invoke(scope as RowScope, composer as Composer, changed as Int)
        }
    }

    // Card content
    private fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        var composer = composer
        var changed = changed
        // When the changed bits are 0x10 in the 0x11 mask and the composer allows it, composition
        // is skipped and content is not run.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, 0)
        }
    }

    // TopAppBar content, wrapped in its own group
    private fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var composer = composer
        var changed = changed
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The group opened here must be closed by the endReplaceGroup() below, or the composer's groups
            // become unbalanced.
            composer.startReplaceGroup(-247475623)
            content(composer, 0)
            composer.endReplaceGroup()
        }
    }
}
