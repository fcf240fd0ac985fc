/*
 * Replays UiTripSheetsKt.ActivityTypeSelectSheet during recomposition with the flag, the empty
 * list and the two callbacks captured at construction. invoke casts its first argument to the
 * Composer and ignores the second. Both caseIndex branches make the same call, so caseIndex
 * changes nothing about the result.
 */
package com.quanoria.android.apps.uitrip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.collections.EmptyList;

import kotlin.Unit;

/**
 * Recomposition lambda for the activity type select sheet.
 */
public final class EmptyTripListLambda implements Function2<Object, Object, Object> {
    /**
     * 0 and every other value reach identical code.
     */
    public final int caseIndex;
    public final boolean first;
    /**
     * Typed as Kotlin's EmptyList, so the sheet always receives a list with no elements.
     */
    public final EmptyList second;
    public final Function1 selectCallback;
    public final Function0 actionCallback;
    public final int changedFlags;

    public EmptyTripListLambda(
            boolean first,
            EmptyList second,
            Function1 selectCallback,
            Function0 actionCallback,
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

    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        switch (caseIndex) {
            case 0 -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
                // Bit 0 is forced on before c_2.e0, so a changedFlags of 0 is passed in as 1 and 8
                // as 9; the result becomes the sheet's changed argument.
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.ActivityTypeSelectSheet(first, second, selectCallback, actionCallback, composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
                int changed = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                UiTripSheetsKt.ActivityTypeSelectSheet(first, second, selectCallback, actionCallback, composer,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
