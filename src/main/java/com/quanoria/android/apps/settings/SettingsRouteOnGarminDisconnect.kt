/*
 * Starts the Garmin disconnect by launching runOnGarminDisconnect on the view model's scope.
 * invoke returns at once.
 */
package com.quanoria.android.apps.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SettingsRouteOnGarminDisconnect(private val receiver: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch { runOnGarminDisconnect(receiver) }
    }
}
