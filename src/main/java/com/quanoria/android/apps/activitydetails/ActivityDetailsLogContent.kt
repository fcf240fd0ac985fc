/*
 * Draws the log book part of the activity details through two bodies of one class. Case 0 reads
 * the logbook title and hands ActivityDetailsSection a composable lambda that is a new instance of
 * this class with case 1, sharing the same entries and callback. Case 1 emits a full-width column
 * node and one TalvaRiaEntryRow per entry inside it. The private setNode helper writes each column
 * setting only when it is new or has changed.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.talvaria.ui.TalvaRiaListUI
import com.quanoria.android.apps.activitydetails.ComposerCalls.ActivityDetailsSection
import com.quanoria.android.barometer.talvaria.TalvaRiaEntryRow
import resources.StringResources
import com.telvilor.coreui.R

// Log book section: case 0 draws the titled section, case 1 the column of entries.
@OptIn(InternalComposeApi::class)
class ActivityDetailsLogContent : Function2<Any?, Any?, Any?> {
    /**
     * 0 draws the titled section; any other value, not only 1, draws the column.
     */
    @kotlin.jvm.JvmField
    val switchCase: Int

    /**
     * Must hold only TalvaRiaListUI items by the time case 1 runs; a null list throws at the cast
     * there.
     */
    @kotlin.jvm.JvmField
    val entries: List<*>?

    @kotlin.jvm.JvmField
    val onAction: ((TalvaRiaListUI) -> Unit)?

    constructor(entries: List<*>?, onAction: ((TalvaRiaListUI) -> Unit)?, switchCase: Int) {
        this.switchCase = switchCase
        this.entries = entries
        this.onAction = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val caseIndex = switchCase
        val composer = first as androidx.compose.runtime.i_2
        val changed = second as Int
        when (caseIndex) {
            0 -> {
                // Low bits equal to 2 together with a skipping composer skip the whole section:
                // changed = 2 with skipping true skips it, and changed = 0 always draws.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).skipping) {
                    (composer as androidx.compose.runtime.m_2).skipToGroupEnd()
                } else {
                    val title = StringResources.getString(composer, R.string.logbook)
                    val onAction = this.onAction
                    // composableLambda keeps one lambda for key 1607658049 and updates its block,
                    // so the case 1 instance built here takes the place of the previous one.
                    ActivityDetailsSection(
                        title,
                        composableLambda(composer,
                            1607658049,
                            true,
                            ActivityDetailsLogContent(this.entries, onAction, 1)
                        ),
                        null,
                        composer,
                        48
                    )
                }
                return Unit
            }

            else -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).skipping) {
                    (composer as androidx.compose.runtime.m_2).skipToGroupEnd()
                } else {
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    // The same 12 dp serves as the outer padding and as the gap between rows:
                    // three rows get two 12 dp gaps plus 12 dp on every side.
                    val spacing = 12f
                    val padded = fillWidth.padding(spacing.dp)
                    val horizontalAlignment = Alignment.Start
                    val columnPolicy = ComposerCalls.columnMeasurePolicy(
                        Arrangement.spacedBy(spacing.dp),
                        horizontalAlignment,
                        composer,
                        54
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val compositionLocalMap = composerImpl.currentCompositionLocalMap
                    val layoutModifier = composer.materialize(padded)
                    val nodeFactory = ComposerCalls.nodeFactory() as () -> Any
                    // startReusableNode opens the node, and endNode at the end closes it, so every
                    // row must be emitted between the two calls.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, the composition locals, the key hash and the modifier
                    // are written in this order, each only when it is new or has changed.
                    setNode(ComposerCalls.setMeasurePolicy(), composer, columnPolicy)
                    setNode(ComposerCalls.setResolvedCompositionLocals(), composer, compositionLocalMap)
                    val setCompositeKeyHash = ComposerCalls.setCompositeKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        nodes.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash as Any.(Int) -> Unit)
                    }
                    setNode(ComposerCalls.setModifier(), composer, layoutModifier)
                    // The replace group with key -1067876868 wraps the loop, so the number of rows
                    // can differ from one composition to the next.
                    composerImpl.startReplaceGroup(-1067876868)
                    // The cast is unchecked; any element that is not TalvaRiaListUI fails when handed to
                    // the row.
                    for (entry in this.entries as List<TalvaRiaListUI>) {
                        // Every row gets the same onAction, a null third argument and the flag 8.
                        TalvaRiaEntryRow.content(entry, this.onAction, null, composer, 8)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }
}

/**
 * What a layout node's update block does with [setter]: [value] is remembered and set on the node
 * when inserting or when it differs from the remembered one.
 */
@Suppress("UNCHECKED_CAST")
private fun <V> setNode(setter: Function2<*, *, *>, composer: Composer, value: V) {
    // Values are compared with equals: a value equal to the remembered one skips both calls, so
    // the setter runs only on the first insert or after a change.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        // apply schedules the setter to run on the current node with value as its argument.
        composer.apply(value, setter as Any.(V) -> Unit)
    }
}
