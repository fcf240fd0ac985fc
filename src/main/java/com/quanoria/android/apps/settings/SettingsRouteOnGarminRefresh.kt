/*
 * Calls onGarminRefresh directly on the caller's thread, with no coroutine launched.
 */
package com.quanoria.android.apps.settings

internal class SettingsRouteOnGarminRefresh(private val receiver: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onGarminRefresh()
    }
}
