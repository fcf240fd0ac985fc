/*
 * Holds the arguments for one of two pieces of Compose UI and emits that UI when invoked as a
 * (Composer, Int) lambda. The constructor used sets kind, and kind fixes the runtime types of
 * onAction and provider. Kind 0 emits the onAction and onSelect entries inside one layout node
 * when extended is true, or only the onSelect entry otherwise, with label content built from the
 * ActivityData. Any other kind emits a card: an outer node holding a title node, a node of
 * DataSource entries, and an end-aligned node whose entry calls onSelect. Every node opened with
 * startReusableNode is closed with endNode in strict nesting, and the remembered callbacks occupy
 * slots in a fixed order that recomposition relies on.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.e_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.f_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.quanoria.android.apps.camera.CameraSourceCallback
import com.quanoria.android.barometer.datasource.DataSource
import com.quanoria.android.barometer.datasource.DataSourceButtonContent
import com.quanoria.android.barometer.datasource.ItemComposableLambda
import com.quanoria.android.barometer.datasource.RetryingAction
import com.telvilor.coreui.R
import model.ActivityData
import res.StringResolver

/**
 * Content for kind 0: icon buttons for an [ActivityData];
 * kind 1: the data source selection card.
 */
class DataSourceCardContent : (Composer, Int) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke takes the button branch only
     * for 0 and the card branch for any other value, so the casts on onAction and provider there
     * depend on it.
     */
    @JvmField val kind: Int
    /**
     * In kind 0, true emits both entries inside one layout node and false emits only the onSelect
     * entry; in the card, true adds an extra source entry ahead of the two that are always shown.
     */
    @JvmField val extended: Boolean
    @JvmField val onSelect: () -> Unit
    /**
     * Stored as the common Function supertype because the first constructor supplies a () -> Unit
     * and the second a Function1; invoke casts it back according to kind, so a mismatched kind
     * would fail with a ClassCastException.
     */
    @JvmField val onAction: Function<*>
    /**
     * An ActivityData, possibly null, for kind 0 and a non-null DataSource for kind 1; invoke
     * casts it back according to kind.
     */
    @JvmField val provider: Any?

    constructor(
        callback: () -> Unit,
        onSelect: () -> Unit,
        onAction: () -> Unit,
        data: ActivityData?,
        extended: Boolean
    ) {
        // Builds the button content; the ActivityData goes into provider and is read back in
        // invoke with a nullable cast, so a null data is allowed.
        kind = 0
        this.extended = extended
        this.onSelect = onSelect
        this.onAction = onAction
        provider = data
    }

    /**
     * Builds the data source card; the Function1 in onAction is wrapped once per source entry, and
     * provider must be the DataSource whose entries are displayed.
     */
    constructor(
        extended: Boolean,
        onAction: Function1<*, *>,
        provider: DataSource,
        onSelect: () -> Unit
    ) {
        kind = 1
        this.extended = extended
        this.onAction = onAction
        this.provider = provider
        this.onSelect = onSelect
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // content is left as last composed and nothing below runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val extended = this.extended
                    val onSelect = this.onSelect
                    val data = provider as ActivityData?
                    if (extended) {
                        // Each extended value opens a replace group with its own key, so flipping
                        // extended discards the other branch's slots instead of reusing them as if
                        // they matched.
                        composer.startReplaceGroup(-518978517)
                        val measurePolicy = Q_2.a(Arrangement.Start, Alignment.Top, composer, 0)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(Modifier)
                        // Emits one layout node: a new node is created on first insertion and the
                        // existing one is reused on recomposition, then its measure policy,
                        // composition locals, key hash and modifier are set; endNode closes it
                        // after the children below.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                        androidx.compose.runtime.c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                        // The key hash is remembered in the slot table and applied to the node
                        // only on insertion or when it differs from the remembered one, so an
                        // unchanged hash is not reapplied on every recomposition.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        androidx.compose.runtime.c_2.Y(ComposeUiNode.SetModifier, composer, materialized)
                        val iconContent = CommonComponents.iconButtonContent
                        // Children are emitted in this order: the onAction entry with the shared
                        // icon content comes before the onSelect entry carrying the ActivityData
                        // label. onAction is a () -> Unit here because kind 0 comes only from the
                        // first constructor.
                        e_2.f(onAction as () -> Unit, null, false, null, null, iconContent, composer, 196608, 30)
                        e_2.f(onSelect, null, false, null, null,
                            f_2.b(-1074406988, TextLabelContent(data, 1), composer), composer,
                            196608, 30)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Without extended, no layout node is opened and only the onSelect entry
                        // is emitted, so onAction is not shown in this case.
                        composer.startReplaceGroup(-518348597)
                        e_2.f(onSelect, null, false, null, null,
                            f_2.b(-855821767, TextLabelContent(data, 2), composer), composer,
                            196608, 30)
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val background = d_2.f(modifier, v_2.b(0.3f, v_2.e), F_2.a)
                    val horizontalPadding = 20f
                    val cardModifier = c_2.p(background, horizontalPadding, 28f, horizontalPadding, 12f)

                    // Outer column of the card
                    val cardPolicy = p_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    val cardKeyHash = composer.compoundKeyHash
                    val cardLocalMap = composer.currentCompositionLocalMap
                    val cardMaterialized = composer.materializeModifier(cardModifier)
                    // The outer card node opened here stays open until the final endNode, so the
                    // title, buttons and bottom nodes below are all its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, cardPolicy)
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, cardLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                        composer.updateRememberedValue(cardKeyHash)
                        composer.apply(cardKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetModifier, composer, cardMaterialized)

                    // Title row
                    val titleRowModifier = V_2.e(modifier, 1.0f)
                    val titleRowPolicy = Q_2.a(Arrangement.Start, Alignment.Top, composer, 0)
                    val titleKeyHash = composer.compoundKeyHash
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized = composer.materializeModifier(titleRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, titleRowPolicy)
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, titleLocalMap)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        composer.updateRememberedValue(titleKeyHash)
                        composer.apply(titleKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetModifier, composer, titleMaterialized)
                    val rowScope = U_2.a
                    // The title text comes from the data_source string resource, resolved through
                    // the composer.
                    val title = StringResolver.resolve(composer, R.string.data_source)
                    val titleStyle = (composer.consume(f1_2.a) as d1_2).g
                    val titlePadding = 16f
                    R0.b(title, c_2.q(c_2.q(modifier,
                        titlePadding, 0f, 0f, 0f, 14), 0f, 0f, 0f, titlePadding, 7), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                    c_2.c(composer, rowScope.b(modifier, 1.0f, true))
                    // Closes the title node; the buttons node that follows is its sibling inside
                    // the card, not its child.
                    composer.endNode()

                    // Column with the source buttons
                    val buttonsModifier = c_2.q(modifier, 0f, 8f, 0f, 0f, 13)
                    val buttonsPolicy = p_2.a(Arrangement.Top, Alignment.Start, composer, 48)
                    val buttonsKeyHash = composer.compoundKeyHash
                    val buttonsLocalMap = composer.currentCompositionLocalMap
                    val buttonsMaterialized = composer.materializeModifier(buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, buttonsPolicy)
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, buttonsLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                        composer.updateRememberedValue(buttonsKeyHash)
                        composer.apply(buttonsKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetModifier, composer, buttonsMaterialized)
                    // Composer.Empty is the sentinel that rememberedValue returns for a slot that
                    // has never been written, so comparing against it detects first composition.
                    val empty = Composer.Empty
                    val extended = this.extended
                    val onAction = this.onAction as Function1<*, *>
                    val source = provider as DataSource
                    // Extended adds a third source entry at the top, wrapping onAction with code 2
                    // and showing DataSourceButtonContent kind 2.
                    if (extended) {
                        composer.startReplaceGroup(152243991)
                        // The wrapper is rebuilt only when onAction differs from the value in its
                        // changed slot or when nothing has been remembered yet; otherwise the same
                        // CameraSourceCallback instance is passed again.
                        val actionChanged = composer.changed(onAction)
                        var action = composer.rememberedValue()
                        if (actionChanged || action === empty) {
                            action = CameraSourceCallback(onAction, 2)
                            composer.updateRememberedValue(action)
                        }
                        e_2.g(action as () -> Unit,
                            c_2.o(V_2.e(modifier, 1.0f), 0f, 4f, 1), false, null, null, null, null, null, null,
                            f_2.b(1828320703, DataSourceButtonContent(source, 2), composer), composer, 805306416, 508)
                    } else {
                        // An empty group with a different key still opens here, keeping the
                        // extended-only slots inside their own group, so the changed and remember
                        // slots that follow line up the same whether extended is true or false.
                        composer.startReplaceGroup(147516987)
                    }
                    composer.endReplaceGroup()
                    // Each entry has its own changed and remember slots, read in sequence;
                    // reordering these blocks would pair a slot with the wrong wrapper. With
                    // extended false, the card shows only these two entries: code 3 with content
                    // kind 0, then code 1 with content kind 1.
                    val secondChanged = composer.changed(onAction)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = CameraSourceCallback(onAction, 3)
                        composer.updateRememberedValue(secondAction)
                    }
                    val verticalPadding = 4f
                    e_2.g(secondAction as () -> Unit, c_2.o(V_2.e(modifier, 1.0f), 0f, verticalPadding, 1),
                        false, null, null, null, null, null, null,
                        f_2.b(-927876380, DataSourceButtonContent(source, 0), composer), composer, 805306416,
                        508)
                    val thirdChanged = composer.changed(onAction)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = CameraSourceCallback(onAction, 1)
                        composer.updateRememberedValue(thirdAction)
                    }
                    e_2.g(thirdAction as () -> Unit,
                        c_2.o(V_2.e(modifier, 1.0f), 0f, verticalPadding, 1), false, null, null, null, null, null, null,
                        f_2.b(-444436069, DataSourceButtonContent(source, 1), composer), composer, 805306416, 508)
                    // Closes the buttons node and returns to the card level for the end-aligned
                    // row.
                    composer.endNode()

                    // Bottom row aligned to the end
                    val closeRowModifier = V_2.e(c_2.q(modifier, 0f, 24f, 0f, 0f, 13), 1.0f)
                    // Arrangement.End pushes this row's single entry toward the end edge of the
                    // row.
                    val closeRowPolicy = Q_2.a(Arrangement.End, Alignment.Top, composer, 6)
                    val closeKeyHash = composer.compoundKeyHash
                    val closeLocalMap = composer.currentCompositionLocalMap
                    val closeMaterialized = composer.materializeModifier(closeRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetMeasurePolicy, composer, closeRowPolicy)
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetResolvedCompositionLocals, composer, closeLocalMap)
                    if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                        composer.updateRememberedValue(closeKeyHash)
                        composer.apply(closeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(ComposeUiNode.SetModifier, composer, closeMaterialized)
                    val onSelect = this.onSelect
                    // The RetryingAction around onSelect is remembered under the same rule as the
                    // source wrappers, keyed only on onSelect, so the instance built with 5 is
                    // reused across recompositions until onSelect changes.
                    val selectChanged = composer.changed(onSelect)
                    var selectAction = composer.rememberedValue()
                    if (selectChanged || selectAction === empty) {
                        selectAction = RetryingAction(5, onSelect)
                        composer.updateRememberedValue(selectAction)
                    }
                    e_2.g(selectAction as () -> Unit, null, false, null, null, null, null, null, null,
                        ItemComposableLambda.content, composer, 805306368, 510)
                    // The first endNode closes the bottom row and the second closes the card node
                    // opened at the start of this branch; dropping either would leave the node
                    // tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
    }

}
