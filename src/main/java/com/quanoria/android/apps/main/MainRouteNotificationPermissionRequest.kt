/*
 * Asks for notification permission only when it is not yet granted and no rationale is due.
 */
package com.quanoria.android.apps.main

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

// ─── inline callback object: requestPermission ──────────────────────────────
@OptIn(ExperimentalPermissionsApi::class)
internal class MainRouteNotificationPermissionRequest(
    private val notificationsPermissionState: PermissionState
) {
    /**
     * A granted status skips the request, and so does a denied status that calls for a rationale,
     * so the rationale case never reaches the system dialog from here.
     */
    suspend fun invoke() {
        if (notificationsPermissionState.status != PermissionStatus.Granted) {
            // shouldShowRationale is false both before the first ask and after a permanent denial,
            // so both cases launch the request.
            if (!notificationsPermissionState.status.shouldShowRationale) {
                notificationsPermissionState.launchPermissionRequest()
            }
        }
    }
}
