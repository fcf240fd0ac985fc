/*
 * Signals a denied permission by emitting true on the handler's permissionDeniedFlow when invoked.
 */
package com.quanoria.android.apps.corelocation

import kotlinx.coroutines.CoroutineScope

class PermissionLauncherEmitterTwo(
    private val handler: PermissionsHandlerImpl
)  {
    suspend operator fun invoke(v:CoroutineScope)  {
        handler.permissionDeniedFlow.emit(true)
    }
}
