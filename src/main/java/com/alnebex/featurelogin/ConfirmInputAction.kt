/*
 * Click handler that parses the shared input text at click time, and confirms and closes only when
 * the text is a valid Int.
 */
package com.alnebex.featurelogin

import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import kotlin.jvm.internal.Ref

class ConfirmInputAction(
    val kind: Int,
    val onDismiss: () -> Unit,
    val onConfirm: (Int) -> Unit,
    val inputRef: Ref.ObjectRef<TextInputState>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Empty, non-numeric or out-of-range text such as "99999999999" does nothing,
                // while "42" calls onConfirm(42) and then onDismiss.
                inputRef.element.text.value.toIntOrNull()?.let { onConfirm.invoke(it); onDismiss.invoke() }
            }

            else -> {
                inputRef.element.text.value.toIntOrNull()?.let { onConfirm.invoke(it); onDismiss.invoke() }
            }
        }
    }
}
