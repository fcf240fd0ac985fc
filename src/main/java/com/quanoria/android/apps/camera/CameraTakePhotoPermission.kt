/*
 * Picks the next camera-permission step from the current permission status. When the permission is
 * granted, it sets hasPermission to true. Otherwise it either raises the rationale dialog through
 * permissionDialogVisible or launches the system request for the camera permission. The launcher's
 * result is not handled here.
 */
package com.quanoria.android.apps.camera

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun checkCameraPermission(
    permissionState: PermissionState,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    permissionDialogVisible: MutableState<Boolean>,
    hasPermission: MutableState<Boolean>
) {
    val status = permissionState.status
    println("======== status $status")

    if (status != PermissionStatus.Granted) {
        println("======== status show")

        // A rationale is due after an earlier denial, so the dialog is shown instead of requesting
        // again directly.
        if (status.shouldShowRationale) {
            println("======== status show eeee")
            permissionDialogVisible.value = true
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    } else {
        hasPermission.value = true
    }
}
