package com.quanoria.android.apps.webcam.coredesignsystem.component;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

/**
 * Turns raw sensor angles into four orientation buckets and reports each change once.
 */
public final class ScreenOrientationListener extends OrientationEventListener {
    public final A1.D_2 onOrientationChange;
    public final androidx.compose.runtime.MutableIntState orientationState;

    public ScreenOrientationListener(Context context, A1.D_2 onOrientationChange, androidx.compose.runtime.MutableIntState orientationState) {
        super(context);
        this.onOrientationChange = onOrientationChange;
        this.orientationState = orientationState;
    }

    // Maps the sensor angle to one of four orientation buckets and reports each change once.
    @Override
    public final void onOrientationChanged(int orientation) {
        A1.D_2 onOrientationChange = this.onOrientationChange;
        androidx.compose.runtime.MutableIntState orientationState = this.orientationState;
        // Buckets: near 0 (under 35 or over 325) stores 1 and reports 0; 146–214 stores 3 and
        // reports 2; 56–124 stores 4 and reports 3; 236–304 stores 2 and reports 1.
        if ((orientation < 35 || orientation > 325) && ((ParcelableSnapshotMutableIntState) orientationState).h() != 1) {
            ((ParcelableSnapshotMutableIntState) orientationState).i(1);
            onOrientationChange.invoke(0);
            return;
        }
        if ((orientation >= 146 && orientation < 215) && ((ParcelableSnapshotMutableIntState) orientationState).h() != 3) {
            ((ParcelableSnapshotMutableIntState) orientationState).i(3);
            onOrientationChange.invoke(2);
            return;
        }
        if ((orientation >= 56 && orientation < 125) && ((ParcelableSnapshotMutableIntState) orientationState).h() != 4) {
            ((ParcelableSnapshotMutableIntState) orientationState).i(4);
            onOrientationChange.invoke(3);
            return;
        }
        if ((orientation >= 236 && orientation < 305) && ((ParcelableSnapshotMutableIntState) orientationState).h() != 2) {
            ((ParcelableSnapshotMutableIntState) orientationState).i(2);
            onOrientationChange.invoke(1);
        }
    }
}
