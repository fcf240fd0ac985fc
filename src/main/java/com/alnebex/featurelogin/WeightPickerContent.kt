package com.alnebex.featurelogin

import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref
import outline.ComposeOutlines
import strings.StringResources

/**
 * Dialog body: a title, a picker over [rangeStart]..[rangeEnd] followed by the [unit],
 * and a row with the dismiss and confirm buttons.
 */
class WeightPickerContent(
    private val rangeStart: Int,
    private val rangeEnd: Int,
    private val selectedWeight: Ref.ObjectRef<TextInputState>,
    private val initialWeight: Int,
    private val unit: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (TextInputState) -> Unit,
) : (androidx.compose.runtime.i_2?, Int) -> Unit {
    /**
     * Compose lambda entry point; bit pattern 2 in the low two bits of i means the parent reports
     * no changes, so the whole body can be skipped.
     */
    override fun invoke(
        composer: androidx.compose.runtime.i_2?,
        i: Int
    ) {
        // Skipping is only allowed when the composer also confirms it may skip; otherwise the
        // content must be emitted again.
        if ((i and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val companion = androidx.compose.ui.Modifier
            // Translucent black backdrop behind the whole column
            val backdrop = androidx.compose.foundation.d_2.f(
                companion,
                androidx.compose.ui.graphics.v_2.b(0.3f, androidx.compose.ui.graphics.v_2.e),
                androidx.compose.ui.graphics.F_2.a
            )
            // Shared by the column's side padding and, below, the picker's vertical padding, so
            // changing it moves both.
            val horizontalPadding = 20f
            val bottomPadding = 12f
            val paddedBackdrop = androidx.compose.foundation.layout.c_2.p(
                backdrop, horizontalPadding, 28f, horizontalPadding, bottomPadding
            )
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.i_2.e,
                androidx.compose.ui.b_2.n,
                composer,
                54
            )
            // Every layout node below follows the same order: read key hash and locals, start the
            // node, create or reuse it, then set policy, locals, key hash and modifier.
            val composerImpl = composer as androidx.compose.runtime.m_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.d(composer, paddedBackdrop)
            val createNode = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            // O is true while inserting for the first time, so the node is created only then and
            // reused on recomposition.
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // The key hash is written on first insertion or when it differs from the stored one,
            // so restored state stays matched to this node.
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.Y(setModifier, composer, columnModifier)

            // Title row: title text followed by a flexible spacer
            val fullWidth = V_2.e(companion, 1.0f)
            val startArrangement = androidx.compose.foundation.layout.i_2.a
            val topAlignment = androidx.compose.ui.b_2.j
            val titleRowPolicy = androidx.compose.foundation.layout.Q_2.a(startArrangement, topAlignment, composer, 0)
            val titleRowKeyHash = composerImpl.P
            val titleRowLocals = composerImpl.m()
            val titleRowModifier = androidx.compose.ui.a_2.d(composer, fullWidth)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, titleRowPolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composer, titleRowLocals)
            if (composerImpl.O || composerImpl.K() != titleRowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composer, titleRowModifier)
            val rowScope = U_2.a
            val title = StringResources.stringResource(composer, R.string.choose_your_weight)
            val typography = f1_2.a
            val titleStyle = (composerImpl.k(typography) as d1_2).g
            val titlePadding = 16f
            R0.b(
                title,
                androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.q(companion, titlePadding, 0f, 0f, 0f, 14),
                    0f, 0f, 0f, titlePadding, 7
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            // Weighted spacer with fill true takes the rest of the title row, pushing the title to
            // the start.
            androidx.compose.foundation.layout.c_2.c(composer, rowScope.b(companion, 1.0f, true))
            // Closes the title row node; each p(true) must pair with one Z() above or the node
            // tree goes out of balance.
            composerImpl.p(true)

            // Picker row: weight picker followed by the unit text
            val pickerRowPolicy = androidx.compose.foundation.layout.Q_2.a(
                startArrangement, androidx.compose.ui.b_2.k, composer, 48
            )
            val pickerRowKeyHash = composerImpl.P
            val pickerRowLocals = composerImpl.m()
            val pickerRowModifier = androidx.compose.ui.a_2.d(composer, companion)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, pickerRowPolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composer, pickerRowLocals)
            if (composerImpl.O || composerImpl.K() != pickerRowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(pickerRowKeyHash, composerImpl, pickerRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composer, pickerRowModifier)
            // One entry per whole number from rangeStart to rangeEnd inclusive; for 30..200 that
            // is 171 entries, and an empty list when rangeEnd < rangeStart.
            val elements = (rangeStart..rangeEnd).map { it.toString() }
            val selectedTextState = selectedWeight.element
            // Index into elements, so initialWeight is expected within the range; with rangeStart
            // 30 and initialWeight 70 the index is 40.
            val initialSelectedTextIndex = initialWeight - rangeStart
            ActionButtonComposables.TextPicker(
                elements,
                selectedTextState,
                androidx.compose.foundation.layout.c_2.o(rowScope.b(companion, 1.0f, true), 0f, bottomPadding, 1),
                initialSelectedTextIndex,
                5,
                null,
                null,
                0L,
                composer,
                24576
            )
            val unitPadding = 24f
            val unitModifier = androidx.compose.foundation.layout.c_2.o(companion, unitPadding, 0f, 2)
            R0.b(
                unit, unitModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 48, 0, 131068
            )
            // Closes the picker row.
            composerImpl.p(true)

            // Button row: dismiss and confirm
            val buttonRowModifier = V_2.e(
                androidx.compose.foundation.layout.c_2.q(companion, 0f, unitPadding, 0f, 0f, 13),
                1.0f
            )
            val buttonRowPolicy = androidx.compose.foundation.layout.Q_2.a(
                androidx.compose.foundation.layout.i_2.b, topAlignment, composer, 6
            )
            val buttonRowKeyHash = composerImpl.P
            val buttonRowLocals = composerImpl.m()
            val buttonRowMaterialized = androidx.compose.ui.a_2.d(composer, buttonRowModifier)
            val buttonRowCreateNode = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(buttonRowCreateNode)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, buttonRowPolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, buttonRowLocals)
            val buttonRowSetKeyHash = androidx.compose.ui.node.g_2.i
            if (composerImpl.O || composerImpl.K() != buttonRowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, buttonRowSetKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, buttonRowMaterialized)
            val dismiss = onDismiss
            // The dismiss lambda is cached in the slot table and rebuilt only when onDismiss
            // changes or nothing was stored yet.
            val dismissChanged = composerImpl.f(dismiss)
            var dismissAction = composerImpl.K()
            if (dismissChanged || dismissAction === androidx.compose.runtime.h_2.a) {
                dismissAction = { dismiss() }
                composerImpl.f0(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.e_2.g(
                dismissAction as () -> Unit, null, false, null, null, null, null, null, null,
                WeightPickerButtons.dismissButtonContent, composer, 805306368, 510
            )
            val confirm = onConfirm
            androidx.compose.material3.e_2.g(
                {
                    // Confirm reads the current picker state at click time, not the value captured
                    // at composition, then closes the dialog.
                    confirm(selectedWeight.element)
                    dismiss()
                },
                null, false, null, null, null, null, null, null,
                WeightPickerButtons.confirmButtonContent, composer, 805306368, 510
            )
            // The first call closes the button row, the second the outer column opened at the top.
            composerImpl.p(true)
            composerImpl.p(true)
        }
    }
}
