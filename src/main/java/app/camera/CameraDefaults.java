/*
 * Bundles fixed camera defaults: a 320x240 size and a SizeComparator built with false and 0. It
 * also holds one quirk entry that is looked up per instance.
 */
package app.camera;

import app.quirk.ActivityCard;
import app.quirk.CurrentUserIdFlowCollector;
import app.size.SizeComparator;

import android.util.Size;

public final class CameraDefaults {
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public static final SizeComparator DEFAULT_CONFIG = new SizeComparator(false, 0);
    public final ActivityCard quirks;

    public CameraDefaults() {
        // The lookup runs in each constructor call, so every instance keeps whatever i returned at
        // that moment.
        quirks = CurrentUserIdFlowCollector.kind.i(ActivityCard.class);
    }
}
