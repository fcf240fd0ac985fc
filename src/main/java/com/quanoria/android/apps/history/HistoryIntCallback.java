package com.quanoria.android.apps.history;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.W_2;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

import base.Unit2;
import functions.ValueCallback;
import geometry.PackedSize;

/**
 * Integer-valued callback whose action depends on kind.
 */
public final class HistoryIntCallback implements ValueCallback {
    public final int kind;
    public final W_2 state;

    public HistoryIntCallback(int kind, W_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                int index = (Integer) value;
                // Throws if the ads manager has not been set before this callback runs.
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The state is updated with the index only through the action passed to showAd.
                adsManager.showAd(null, null, new HistoryAction(index, this.state));
                return Unit2.INSTANCE;
            }
            default: {
                // lower 32 bits of the packed size
                int height = (int) (((PackedSize) value).packedValue & 0xffffffffL);
                ((ParcelableSnapshotMutableIntState) this.state).i(height);
                return Unit2.INSTANCE;
            }
        }
    }
}
