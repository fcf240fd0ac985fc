/*
 * Wraps a LazyListState as a no-argument callback that, on each call, returns the list's current
 * first visible item index boxed as an Integer; both variant values give the same result.
 */
package com.quanoria.android.apps.intro;

public final class LazyItemCountAction implements kotlin.jvm.functions.Function0<Object> {

    public final androidx.compose.foundation.lazy.LazyListState lazyListState;

    public final int variant;

    public LazyItemCountAction(androidx.compose.foundation.lazy.LazyListState lazyListState, int i) {
        this.variant = i;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        int i = variant;

        switch (i) {
            case 0:
                return lazyListState.getFirstVisibleItemIndex();
            default:
                return lazyListState.getFirstVisibleItemIndex();
        }
    }
}
