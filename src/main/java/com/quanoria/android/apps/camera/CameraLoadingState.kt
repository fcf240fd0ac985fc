package com.quanoria.android.apps.camera

/** The camera screen's state before the first preview is worked out (the view model's initial state). */
object CameraLoadingState : CameraUiState
