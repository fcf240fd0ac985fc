/*
 * Recomposition lambda that calls d_2.b again with the overlay flag, the three callbacks and the
 * change mask captured at construction, with the mask's lowest bit set. Both kind branches are
 * identical, so kind does not change behaviour.
 */
package com.quanoria.android.apps.history;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TileOverlayComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean overlayEnabled;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onStop;
    /**
     * Change mask from the original call, reused on every re-invocation.
     */
    public final int changed;

    public TileOverlayComposable(boolean overlayEnabled, Function0 onStart, Function0 onEnd, Function0 onStop, int changed, int kind) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting the lowest bit turns a stored mask of 2 into 3; the result goes through
                // c_2.e0 before it is passed on.
                int updatedChanged = androidx.compose.runtime.c_2.e0(this.changed | 1);
                org.osmdroid.tileprovider.modules.d_2.b(this.overlayEnabled, this.onStart, this.onEnd, this.onStop, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.c_2.e0(this.changed | 1);
                org.osmdroid.tileprovider.modules.d_2.b(this.overlayEnabled, this.onStart, this.onEnd, this.onStop, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
