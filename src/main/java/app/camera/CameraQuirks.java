/*
 * Reduces quirk lookups to two boolean flags. A kind number chooses which lookups run, and the
 * no-argument constructor leaves both flags false.
 */
package app.camera;

import app.quirk.AdditionalDistanceUnitFlowCollector;
import app.quirk.CoordinatesDisplayFormatFlowCollector;
import app.quirk.CurrentUserIdFlowCollector;
import app.quirk.PhotoDistanceCollector;

import androidx.camera.core.impl.Quirks;

public final class CameraQuirks {

    public boolean hasSurfaceQuirk;
    public boolean hasTorchQuirk;

    // kind 1 only reads the surface flag; any other kind reads both flags.
    public CameraQuirks(Quirks quirks, int kind) {
        switch (kind) {
            case 1:
                hasTorchQuirk = false;
                // Here presence is a null check on i's result, unlike the boolean returned by f in
                // the other branch.
                hasSurfaceQuirk = quirks.i(AdditionalDistanceUnitFlowCollector.class) != null;
                return;
            default:
                // This flag is read from the Quirks passed in.
                hasSurfaceQuirk = quirks.f(PhotoDistanceCollector.class);

                // This flag ignores the quirks argument entirely and reads the shared
                // CurrentUserIdFlowCollector.kind instead.
                hasTorchQuirk = CurrentUserIdFlowCollector.kind.i(CoordinatesDisplayFormatFlowCollector.class) != null;
                return;
        }
    }

    public CameraQuirks() {
        hasSurfaceQuirk = false;
        hasTorchQuirk = false;
    }
}
