/*
 * A (String) -> Unit callback that writes each received string into the given mutable state.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.MutableState

class SaveTripNameSetter(val nameState : MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) {
        nameState.value = s
    }
}
