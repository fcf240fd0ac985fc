package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import model.ActivityData

/**
 * Content for an [ActivityData]: a row with its label for [kind] 0 and any kind above 6,
 * its 32dp icon for kinds 1 to 6.
 */
class TextLabelContent(
    @JvmField val data: ActivityData?,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Always builds kind 0 content; callback is not stored.
     */
    constructor(callback: () -> Unit, data: ActivityData?) : this(data, 0)

    override fun invoke(composer: Composer, changed: Int) {
        // Negative kinds and kinds above 6 fall to the else branch and get the 4dp label row.
        // Kinds 1 to 6 all draw the same icon.
        when (kind) {
            0 -> {
                // When the caller flags no change and the composer allows skipping, the whole
                // content is skipped and the previous output stays.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row spaced by 6dp, centered vertically
                    val measurePolicy = Q_2.a(Arrangement.spacedBy(6.dp), Alignment.CenterVertically, composer, 54)
                    // Hash, locals and modifier are read before startReusableNode opens the node,
                    // and are applied to it below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused and only its properties are set again.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, so an unchanged recomposition skips the apply.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    c_2.Y(ComposeUiNode.SetModifier, composer, materialized)
                    composer.startReplaceGroup(767032232)
                    composer.endReplaceGroup()
                    // A null data or a null label shows an empty string.
                    CommonComponents.labelText(data?.label() ?: "", null, composer, 0)
                    // Pairs with startReusableNode above. The label is the node's only child.
                    composer.endNode()
                }
            }
            1, 2, 3, 4, 5, 6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null data passes a null icon on.
                    CommonComponents.iconImage(data?.icon, V_2.n(Modifier, 32f), composer, 432)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row spaced by 4dp, centered vertically
                    val measurePolicy = Q_2.a(Arrangement.spacedBy(4.dp), Alignment.CenterVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    c_2.Y(ComposeUiNode.SetModifier, composer, materialized)
                    CommonComponents.labelText(data?.label() ?: "", null, composer, 0)
                    composer.endNode()
                }
            }
        }
    }

}
