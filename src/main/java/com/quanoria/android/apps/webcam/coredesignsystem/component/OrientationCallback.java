/*
 * Zero-argument callback that hands a fixed orientation object to callback: mode 0 passes
 * PortraitOrientation.instance, and any other mode passes LandscapeOrientation.instance. Both are
 * shared static instances, so every invoke with the same mode delivers the same object.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public final class OrientationCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final D1.i_2 callback;

    public OrientationCallback(D1.i_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                PortraitOrientation instance = PortraitOrientation.instance;
                this.callback.invoke(instance);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LandscapeOrientation instance = LandscapeOrientation.instance;
                this.callback.invoke(instance);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
