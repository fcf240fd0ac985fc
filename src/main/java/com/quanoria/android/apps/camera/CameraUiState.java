package com.quanoria.android.apps.camera;

/**
 * Common type for camera screen states; CameraContent2 carries a bitmap.
 */
public interface CameraUiState {
}
