/*
 * Callback that unboxes a Float argument and writes it into a captured float state by calling i()
 * on it. Both caseNumber branches do the same thing, so the number does not change behaviour.
 */
package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FloatStateSetter implements Function1<Object, Object> {

    public final MutableFloatState floatState;

    public FloatStateSetter(MutableFloatState floatState, int caseNumber) {
        this.caseNumber = caseNumber;
        this.floatState = floatState;
    }

    public final int caseNumber;

    @Override
    public final Object invoke(Object p) {
        switch (this.caseNumber) {
            case 0: {
                float primary = ((Float) p).floatValue();
                ((ParcelableSnapshotMutableFloatState) floatState).i(primary);
                return Unit.INSTANCE;
            }
            default:
                float onAdjust = ((Float) p).floatValue();
                ((ParcelableSnapshotMutableFloatState) floatState).i(onAdjust);
                return Unit.INSTANCE;
        }
    }
}
