/*
 * Camera UI state that carries a captured bitmap, with value equality by bitmap, so two states
 * holding equal bitmaps compare equal.
 */
package com.quanoria.android.apps.camera;

import android.graphics.Bitmap;

import java.util.Objects;

public final class CameraContent2 implements CameraUiState {
    public final Bitmap bitmap;

    public CameraContent2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects.equals tolerates a null bitmap on either side, and an object of any other class
        // is never equal.
        return (obj instanceof CameraContent2) && Objects.equals(this.bitmap, ((CameraContent2) obj).bitmap);
    }

    @Override
    public final int hashCode() {
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(bitmap=" + this.bitmap + ')';
    }
}
