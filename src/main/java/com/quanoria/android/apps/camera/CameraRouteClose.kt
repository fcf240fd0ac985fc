/*
 * Calls onBack only when the boolean state held inside the shared reference currently reads true.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

private suspend fun closeOnSignal(close: Ref.ObjectRef<State<Boolean>>, onBack: () -> Unit) {
    if (close.element.value) {
        onBack()
    }
}
