/*
 * Suspend effect that launches the notifications permission request only when the permission is
 * neither granted nor flagged for a rationale; in either of those states it returns without
 * prompting.
 */
package com.quanoria.android.apps.sytavia

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
internal class SytaViaRoutePermission(
    private val notificationsPermissionState: PermissionState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(notificationsPermissionState) {
            if (status.isGranted || status.shouldShowRationale) {
                return@with
            }

            launchPermissionRequest()
        }
    }
}
