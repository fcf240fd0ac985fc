/*
 * Suspend effect that calls onDismiss when the dismiss state holds true at the moment it runs;
 * otherwise it does nothing.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState

internal class SytaViaDismissEffect(private val dismiss: MutableState<Boolean>, private val onDismiss: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        if (dismiss.value) {
            onDismiss()
        }
    }
}
