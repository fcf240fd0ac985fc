/*
 * Callback taking one value, with behaviour set by `kind`. Kind 0 treats the value as an index and
 * asks the shared ad viewer to show an ad, passing a HistoryAction that will write that index into
 * the state when invoked. Any other kind reads a packed size and stores its lower half in the
 * state.
 */
package com.quanoria.android.apps.history;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.MutableIntState;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.PackedSize;

public final class HistoryIntCallback implements Function1<Object, Object> {
    public final int kind;
    public final MutableIntState state;

    public HistoryIntCallback(int kind, MutableIntState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                int index = (Integer) value;
                // AdvertHelper.adsManager must already be set; if it is null, this throws
                // IllegalArgumentException and no action is passed on.
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The state is not written here; only the HistoryAction handed to showAd writes
                // it, and only if showAd invokes it.
                adsManager.showAd(null, null, new HistoryAction(index, this.state));
                return Unit.INSTANCE;
            }
            default: {
                // lower 32 bits of the packed size
                int height = (int) (PackedSize.packedValue(value) & 0xffffffffL);
                // A packed value whose upper half is 100 and lower half is 50 stores 50.
                this.state.setIntValue(height);
                return Unit.INSTANCE;
            }
        }
    }
}
