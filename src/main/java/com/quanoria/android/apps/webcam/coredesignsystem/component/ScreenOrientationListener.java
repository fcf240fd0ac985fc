/*
 * Turns raw device angles from OrientationEventListener into four orientation codes, storing the
 * current bucket in a MutableIntState and calling onOrientationChange only when the bucket
 * changes. The state holds 1 to 4 and the callback gets that number minus one.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class ScreenOrientationListener extends OrientationEventListener {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onOrientationChange;
    public final androidx.compose.runtime.MutableIntState orientationState;

    public ScreenOrientationListener(Context context, kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onOrientationChange, androidx.compose.runtime.MutableIntState orientationState) {
        super(context);
        this.onOrientationChange = onOrientationChange;
        this.orientationState = orientationState;
    }

    // Maps the sensor angle to one of four orientation buckets and reports each change once.
    @Override
    public final void onOrientationChanged(int orientation) {
        kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onOrientationChange = this.onOrientationChange;
        androidx.compose.runtime.MutableIntState orientationState = this.orientationState;
        // Angles from 35 to 55, 125 to 145, 215 to 235 and 305 to 325 match no branch, so the
        // stored bucket stays put until the angle moves clearly into another range.
        if ((orientation < 35 || orientation > 325) && orientationState.getIntValue() != 1) {
            orientationState.setIntValue(1);
            onOrientationChange.invoke(0);
            return;
        }
        if ((orientation >= 146 && orientation < 215) && orientationState.getIntValue() != 3) {
            orientationState.setIntValue(3);
            onOrientationChange.invoke(2);
            return;
        }
        // Example: 100 degrees with state 1 stores 4 and reports 3; a second 100 reading finds
        // state 4 and nothing fires.
        if ((orientation >= 56 && orientation < 125) && orientationState.getIntValue() != 4) {
            orientationState.setIntValue(4);
            onOrientationChange.invoke(3);
            return;
        }
        if ((orientation >= 236 && orientation < 305) && orientationState.getIntValue() != 2) {
            orientationState.setIntValue(2);
            onOrientationChange.invoke(1);
        }
    }
}
