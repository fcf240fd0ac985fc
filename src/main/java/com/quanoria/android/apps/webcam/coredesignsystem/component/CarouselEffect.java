/*
 * Zero-argument callback with two behaviours picked by the constructor. Mode 0 launches a
 * coroutine in a CoroutineScope that works with a PagerState and a page index, while mode 1 feeds
 * page into a MutableIntState and then reports that state's value through a callback. The fields
 * state and onValueChange are typed Object because what they hold depends on mode.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class CarouselEffect implements kotlin.jvm.functions.Function0 {
    /**
     * 0 from the scope and pager constructor, 1 from the state and callback constructor.
     */
    public final int mode;
    public final Object state;
    public final Object onValueChange;
    public final int page;

    public CarouselEffect(kotlinx.coroutines.CoroutineScope state, androidx.compose.foundation.pager.PagerState onValueChange, int page) {
        super();
        this.mode = 0;
        this.state = state;
        this.onValueChange = onValueChange;
        this.page = page;
    }

    public CarouselEffect(androidx.compose.runtime.MutableIntState state, int page, kotlin.jvm.functions.Function1 onValueChange) {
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
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CarouselKt$Carousel$4$1$1$1((androidx.compose.foundation.pager.PagerState) onValueChange, page, null));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableIntState selectedState = (androidx.compose.runtime.MutableIntState) state;
                // The cast assumes the MutableIntState is a ParcelableSnapshotMutableIntState; any
                // other implementation makes it throw ClassCastException.
                ParcelableSnapshotMutableIntState intState = (ParcelableSnapshotMutableIntState) selectedState;
                intState.i(page);
                ((kotlin.jvm.functions.Function1) onValueChange).invoke(selectedState.getValue());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
