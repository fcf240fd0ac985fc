/*
 * Passes the entered SOS number string, unchanged, to runOnSosNumber, launched on the view model's
 * scope.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SettingsRouteOnSosNumber(private val receiver: SettingsViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.viewModelScope.launch { runOnSosNumber(receiver, p1) }
    }
}
