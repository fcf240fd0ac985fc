package com.quanoria.android.apps.camera;

/**
 * Common type for camera screen states; CameraContent2 carries a bitmap.
 */
public interface CameraUiState {
    /** No photo taken yet: the screen shows the camera. */
    final class Idle implements CameraUiState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }
}
