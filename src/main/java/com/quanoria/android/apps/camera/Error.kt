/*
 * A camera UI state holding a failure description; cameraContent draws nothing.
 */
package com.quanoria.android.apps.camera

data class Error(val description: String) : CameraUiState
