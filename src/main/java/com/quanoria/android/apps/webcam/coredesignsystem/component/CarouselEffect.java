package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

/**
 * Click action with two modes: mode 0 launches a pager coroutine, mode 1 stores a page and
 * notifies.
 */
public final class CarouselEffect implements D9.a_2 {
    public final int mode;
    public final Object state;
    public final Object onValueChange;
    public final int page;

    public CarouselEffect(Za.d_2 state, androidx.compose.foundation.pager.b_2 onValueChange, int page) {
        super();
        this.mode = 0;
        this.state = state;
        this.onValueChange = onValueChange;
        this.page = page;
    }

    /**
     * Mode 1: state must be a ParcelableSnapshotMutableIntState, or the cast in invoke throws.
     */
    public CarouselEffect(androidx.compose.runtime.W_2 state, int page, D9.k_2 onValueChange) {
        super();
        this.mode = 1;
        this.state = state;
        this.page = page;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int page = this.page;
        Object onValueChange = this.onValueChange;
        Object state = this.state;
        switch (mode) {
            case 0: {
                // Launches the carousel coroutine in the given scope for the pager and page.
                kotlinx.coroutines.x_2.y((Za.d_2) state, null, null, new CarouselKt$Carousel$4$1$1$1((androidx.compose.foundation.pager.b_2) onValueChange, page, null), 3);
                return q9.u_2.a;
            }
            default: {
                androidx.compose.runtime.W_2 selectedState = (androidx.compose.runtime.W_2) state;
                ParcelableSnapshotMutableIntState intState = (ParcelableSnapshotMutableIntState) selectedState;
                // The state is written before the callback runs, so getValue already returns the
                // new page.
                intState.i(page);
                ((D9.k_2) onValueChange).invoke(selectedState.getValue());
                return q9.u_2.a;
            }
        }
    }
}
