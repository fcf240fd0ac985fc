/*
 * Writes a constant into one MutableState each time it is invoked, with the constant chosen by
 * kind.
 */
package com.quanoria.android.apps.map;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0<Object> {

    public final MutableState flagState;
    // Selects the value written: false, true for 2, null for anything above 3.
    public final int kind;

    public FlagSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.flagState = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 0, 1 and 3 have the same effect: each writes Boolean.FALSE.
            case 1:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                Boolean value = true;
                flagState.setValue(value);
                return Unit.INSTANCE;
            case 3:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Writing null instead of false means readers of the state must handle null. For
                // example, kind 4 or kind -1 leaves the state holding null.
                flagState.setValue(null);
                return Unit.INSTANCE;
        }

    }
}
