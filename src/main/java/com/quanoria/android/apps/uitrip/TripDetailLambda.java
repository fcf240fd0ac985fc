/*
 * Replays UiTripSheetsKt.GoToPremiumSheet during recomposition with a flag and two callbacks
 * captured at construction. The Composer is cast from the first argument before the switch, and
 * the second argument is ignored. Both branches make the same call, passing changedFlags with bit
 * 0 set through c_2.e0.
 */
package com.quanoria.android.apps.uitrip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda for the premium sheet.
 */
public final class TripDetailLambda implements Function2<Object, Object, Object> {
    /**
     * 0 and every other value reach the same call, so this field never alters behavior.
     */
    public final int caseIndex;
    public final boolean first;
    public final Function0 second;
    public final Function0 third;
    public final int changedFlags;

    public TripDetailLambda(
            boolean first,
            Function0 second,
            Function0 third,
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
        // Because the cast happens before the switch, a t1 that is not a Composer throws
        // ClassCastException whatever caseIndex is.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
        switch (caseIndex) {
            case 0 -> {
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.GoToPremiumSheet(first, second, third, composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            default -> {
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.GoToPremiumSheet(first, second, third, composer,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
