package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.V_2;

import callbacks.ValueCallback;

import lang.Unit2;

/**
 * Writes an incoming Float into the snapshot float state, which triggers recomposition of readers.
 */
public final class FloatStateSetter implements ValueCallback {

    public final V_2 floatState;

    public FloatStateSetter(V_2 floatState, int caseNumber) {
        this.caseNumber = caseNumber;
        this.floatState = floatState;
    }

    public final int caseNumber;

    @Override
    public final Object invoke(Object p) {
        // Both cases do the same write; caseNumber only tells apart the call sites.
        switch (this.caseNumber) {
            case 0: {
                // Throws if the argument is not a Float.
                float primary = ((Float) p).floatValue();
                ((ParcelableSnapshotMutableFloatState) floatState).i(primary);
                return Unit2.INSTANCE;
            }
            default:
                float onAdjust = ((Float) p).floatValue();
                ((ParcelableSnapshotMutableFloatState) floatState).i(onAdjust);
                return Unit2.INSTANCE;
        }
    }
}
