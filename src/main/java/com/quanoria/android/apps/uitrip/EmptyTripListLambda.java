package com.quanoria.android.apps.uitrip;

import callback.ActionCallback;
import callback.BiValueCallback;
import callback.ValueCallback;

import kotlin.collections.EmptyList;

import lang.Unit2;

/**
 * Recomposition lambda for the activity type select sheet.
 */
public final class EmptyTripListLambda implements BiValueCallback {
    public final int caseIndex;
    public final boolean first;
    public final EmptyList second;
    public final ValueCallback selectCallback;
    public final ActionCallback actionCallback;
    public final int changedFlags;

    public EmptyTripListLambda(
            boolean first,
            EmptyList second,
            ValueCallback selectCallback,
            ActionCallback actionCallback,
            int changedFlags,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.selectCallback = selectCallback;
        this.actionCallback = actionCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Both cases are identical and redraw the activity type select sheet.
     */
    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        switch (caseIndex) {
            case 0 -> {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) t1;
                // Sets the low bit so the sheet recomposes as a forced update.
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.ActivityTypeSelectSheet(first, second, selectCallback, actionCallback, composer,
                        changed
                );
                return Unit2.INSTANCE;
            }
            default -> {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) t1;
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.ActivityTypeSelectSheet(first, second, selectCallback, actionCallback, composer,
                        changed
                );
                return Unit2.INSTANCE;
            }
        }
    }
}
