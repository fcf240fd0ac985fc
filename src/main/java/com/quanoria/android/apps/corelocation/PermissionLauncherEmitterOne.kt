/*
 * Signals a granted permission by emitting true on the handler's permissionGrantedFlow when
 * invoked.
 */
package com.quanoria.android.apps.corelocation

import kotlinx.coroutines.CoroutineScope

class PermissionLauncherEmitterOne(
    private val handler: PermissionsHandlerImpl
)  {
    suspend operator fun invoke(v:CoroutineScope)  {
        handler.permissionGrantedFlow.emit(true)
    }
}
