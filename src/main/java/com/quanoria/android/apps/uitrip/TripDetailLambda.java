package com.quanoria.android.apps.uitrip;

import callback.ActionCallback;
import callback.BiValueCallback;

import lang.Unit2;

/**
 * Recomposition lambda for the premium sheet.
 */
public final class TripDetailLambda implements BiValueCallback {
    public final int caseIndex;
    public final boolean first;
    public final ActionCallback second;
    public final ActionCallback third;
    public final int changedFlags;

    public TripDetailLambda(
            boolean first,
            ActionCallback second,
            ActionCallback third,
            int changedFlags,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        // Both cases are identical and redraw the premium sheet with the low changed bit forced
        // on.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) t1;
        switch (caseIndex) {
            case 0 -> {
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.GoToPremiumSheet(first, second, third, composer,
                        changed
                );
                return Unit2.INSTANCE;
            }
            default -> {
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.GoToPremiumSheet(first, second, third, composer,
                        changed
                );
                return Unit2.INSTANCE;
            }
        }
    }
}
