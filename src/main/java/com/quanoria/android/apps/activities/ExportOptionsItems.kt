/*
 * Renders the items of a lazy list with four rows: three export choices and a delete choice.
 * Compose calls invoke once per item with its index, and each index opens its own replace group
 * and builds a TitleRow from a localized label and an ExportOrDeleteAction. The scope, offset
 * animatable, alpha flag, view size and offsetY are passed unchanged to every action, so any
 * tapped row drives the same hide animation.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.quanoria.android.apps.activities.ComposerCalls.TitleRow
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref
import resources.StringResources
import scope.CoroutineScopeRef

/**
 * Holds only callbacks and state handles and keeps no state of its own, so one instance renders
 * every index.
 */
class ExportOptionsItems(
    private val onExport: (ExportType) -> Unit,
    private val scope: CoroutineScopeRef,
    private val offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val onDismiss: () -> Unit,
    private val alphaVisible: MutableState<Boolean>,
    private val viewSize: MutableState<IntSize>,
    private val offsetY: MutableFloatState,
    private val onDelete: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // 'lazyItemScope' is of the type 'LazyItemScope'
        var changed: Int = changed
        // When none of the 0x30 bits are set by the caller, this asks the composer whether index
        // changed and records 0x20 if it did or 0x10 if not.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Indexes outside 0 to 3 fall to the else branch, which emits an empty group and no
            // row.
            when (index) {
                0 -> {
                    // Each branch has its own fixed group key so the rows' slot data stays apart
                    // when the index changes.
                    composer.startReplaceGroup(1244591757)
                    // The GPX row uses mode 1, which ExportOrDeleteAction maps to ExportType.GPX,
                    // and onDismiss is passed on as the action handed to hide.
                    TitleRow(
                        StringResources.getString(
                            composer,
                            R.string.export_to_gpx
                        ),
                        ExportOrDeleteAction(
                            mode = 1,
                            callback = onExport,
                            scope = scope,
                            offsetAnimatable = offsetAnimatable,
                            action = onDismiss,
                            alphaVisible = alphaVisible,
                            viewSize = viewSize,
                            offsetY = offsetY
                        ),
                        null,
                        composer,
                        0
                    )
                    // Every startReplaceGroup must be matched by endReplaceGroup on the same path,
                    // or the composer's group stack is left unbalanced.
                    composer.endReplaceGroup()
                }

                1 -> {
                    composer.startReplaceGroup(1245016333)
                    // The KML row uses mode 2, the KML case.
                    TitleRow(
                        StringResources.getString(
                            composer,
                            R.string.export_to_kml
                        ),
                        ExportOrDeleteAction(
                            mode = 2,
                            callback = onExport,
                            scope = scope,
                            offsetAnimatable = offsetAnimatable,
                            action = onDismiss,
                            alphaVisible = alphaVisible,
                            viewSize = viewSize,
                            offsetY = offsetY
                        ),
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                2 -> {
                    composer.startReplaceGroup(1245440909)
                    // The KMZ row uses mode 0, so the label order GPX, KML, KMZ does not follow
                    // the mode numbers; keep both sides in step when reordering rows.
                    TitleRow(
                        StringResources.getString(
                            composer,
                            R.string.export_to_kmz
                        ),
                        ExportOrDeleteAction(
                            mode = 0,
                            callback = onExport,
                            scope = scope,
                            offsetAnimatable = offsetAnimatable,
                            action = onDismiss,
                            alphaVisible = alphaVisible,
                            viewSize = viewSize,
                            offsetY = offsetY
                        ),
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                3 -> {
                    composer.startReplaceGroup(1245864834)
                    // Delete uses the mode-less constructor, so mode is 6: onDelete is invoked at
                    // once and onDismiss becomes the callback handed to the launched hide.
                    TitleRow(
                        StringResources.getString(
                            composer,
                            R.string.delete
                        ),
                        ExportOrDeleteAction(
                            onDelete,
                            scope = scope,
                            offsetAnimatable = offsetAnimatable,
                            callback = onDismiss,
                            alphaVisible = alphaVisible,
                            viewSize = viewSize,
                            offsetY = offsetY
                        ),
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(1238418231)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
