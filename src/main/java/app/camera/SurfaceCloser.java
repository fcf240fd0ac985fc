/*
 * Decides from three flags whether to close a list of deferrable surfaces. The first constructor
 * takes the preview flag from one Quirks set and the capture and video flags from the other; the
 * second takes all three as booleans.
 */
package app.camera;

import app.logging.FileUriHelper;
import app.quirk.ConnectedBluetoothDeviceNameFlowCollector;
import app.quirk.ErrorState;
import app.quirk.LambdaFactory;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class SurfaceCloser {
    public final boolean closeOnPreview;
    public final boolean closeOnCapture;
    public final boolean closeOnVideo;

    public SurfaceCloser(Quirks useCaseQuirkSettings, Quirks previewQuirks) {
        this.closeOnPreview = previewQuirks.f(ErrorState.class);
        this.closeOnCapture = useCaseQuirkSettings.f(LambdaFactory.class);
        this.closeOnVideo = useCaseQuirkSettings.f(ConnectedBluetoothDeviceNameFlowCollector.class);
    }

    public SurfaceCloser(boolean closePreviewSurface, boolean closeCaptureSurface, boolean closeVideoSurface) {
        this.closeOnPreview = closePreviewSurface;
        this.closeOnCapture = closeCaptureSurface;
        this.closeOnVideo = closeVideoSurface;
    }

    public void closeSurfaces(ArrayList<DeferrableSurface> deferrableSurfaces) {
        // Any single flag is enough. Which flag is set does not change what happens: every surface
        // in the list gets a() called.
        if (this.closeOnPreview || this.closeOnCapture || this.closeOnVideo) {
            // A null list is skipped without calling anything or logging.
            if (deferrableSurfaces != null) {
                for (DeferrableSurface capsule : deferrableSurfaces) {
                    capsule.a();
                }
                // This logs once after the loop, not once per surface, so an empty non-null list
                // still logs.
                FileUriHelper.debug(
                    "ForceCloseDeferrableSurface",
                    "deferrableSurface closed"
                );
            }
        }
    }
}
