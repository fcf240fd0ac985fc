package com.quanoria.android.apps.history;

import functions.ActionCallback;
import functions.BiValueCallback;
import base.Unit2;

/**
 * Recomposition callback for the tile overlay; both kinds make the identical call.
 */
public final class TileOverlayComposable implements BiValueCallback {
    public final int kind;
    public final boolean overlayEnabled;
    public final ActionCallback onStart;
    public final ActionCallback onEnd;
    public final ActionCallback onStop;
    public final int changed;

    public TileOverlayComposable(boolean overlayEnabled, ActionCallback onStart, ActionCallback onEnd, ActionCallback onStop, int changed, int kind) {
        this.kind = kind;
        this.overlayEnabled = overlayEnabled;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onStop = onStop;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 1 is OR-ed into the captured mask before it is passed back.
                int updatedChanged = androidx.compose.runtime.c_2.e0(this.changed | 1);
                org.osmdroid.tileprovider.modules.d_2.b(this.overlayEnabled, this.onStart, this.onEnd, this.onStop, composer, updatedChanged);
                return Unit2.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.c_2.e0(this.changed | 1);
                org.osmdroid.tileprovider.modules.d_2.b(this.overlayEnabled, this.onStart, this.onEnd, this.onStop, composer, updatedChanged);
                return Unit2.INSTANCE;
            }
        }
    }
}
