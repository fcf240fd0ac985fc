package com.alnebex.featurelogin

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.j0_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import kotlin.jvm.internal.Ref
import shape.CornerShapes

/**
 * Shows a dialog whose body is WeightPickerContent; selectedWeight is the value first selected in
 * the picker.
 */
fun showUnitPicker(
    rangeStart: Int,
    rangeEnd: Int,
    selectedWeight: Int,
    unit: String,
    onDismiss: () -> Unit,
    onConfirm: (TextInputState) -> Unit,
    modifier: androidx.compose.ui.p_2?,
    composer: androidx.compose.runtime.i_2?,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.m_2
    composerImpl.X(978934867)
    var o2: Int
    // Each parameter takes a group of bits in changed; when its group is empty, the parameter is
    // compared with the stored value and marked 4-style (changed) or 2-style (same).
    if ((changed and 6) == 0) {
        o2 = (if (composerImpl.d(rangeStart)) 4 else 2) or changed
    } else {
        o2 = changed
    }
    if ((changed and 0x30) == 0) {
        o2 = o2 or if (composerImpl.d(rangeEnd)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        o2 = o2 or if (composerImpl.d(selectedWeight)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        o2 = o2 or if (composerImpl.f(unit)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        o2 = o2 or if (composerImpl.h(onDismiss)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        o2 = o2 or if (composerImpl.h(onConfirm)) 131072 else 65536
    }
    // Marks the modifier slot as unchanged so it never forces recomposition by itself.
    o2 = o2 or 0x180000
    val resultModifier: androidx.compose.ui.p_2?
    // Skip when nothing relevant changed since the last composition
    if ((o2 and 0x92493) == 599186 && composerImpl.B()) {
        composerImpl.O()
        resultModifier = modifier
    } else {
        val m1 = androidx.compose.ui.Modifier
        // Holder lets the content lambda and confirm button read the same remembered picker state.
        val objectRef = Ref.ObjectRef<TextInputState>()
        objectRef.element = ActionButtonComposables.rememberTextInputState(composerImpl)
        val fullWidth = V_2.e(m1, 1.0f)
        val cornerRadius = 12f
        val dialogModifier = androidx.compose.foundation.d_2.f(
            androidx.compose.ui.draw.f_2.b(fullWidth, CornerShapes.rounded(cornerRadius)),
            (composerImpl.k(androidx.compose.material3.s.a) as androidx.compose.material3.q_2).p,
            CornerShapes.rounded(cornerRadius)
        )
        // Bits 0xe000 hold onDismiss's flag; 16384 means it differed from the last composition.
        val dismissChanged = (o2 and 0xe000) == 16384
        var o = composerImpl.K()
        if (dismissChanged || o === androidx.compose.runtime.h_2.a) {
            o = { onDismiss() }
            composerImpl.f0(o)
        }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.c_2.a(
            o as () -> Unit,
            dialogModifier,
            null,
            androidx.compose.runtime.internal.f_2.b(
                -1230465719,
                WeightPickerContent(
                    rangeStart,
                    rangeEnd,
                    objectRef,
                    selectedWeight,
                    unit,
                    onDismiss,
                    onConfirm
                ),
                composerImpl
            ),
            composerImpl,
            3072,
            4
        )
        // When composed, the restart passes the default modifier instead of the one received.
        resultModifier = m1
    }
    // Lets the runtime restart this dialog with the same arguments
    val restartScope: j0_2? = composerImpl.t()
    // The restart scope is null when this call cannot be recomposed alone; then nothing is
    // registered.
    if (restartScope != null) {
        restartScope.d = { nextComposer, _ ->
            showUnitPicker(
                rangeStart,
                rangeEnd,
                selectedWeight,
                unit,
                onDismiss,
                onConfirm,
                resultModifier,
                nextComposer,
                changed or 1
            )
        }
    }
}
